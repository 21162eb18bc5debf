/*
 * Binds a layout whose root LinearLayout holds an included title layout and eight id-bearing
 * views, casting them into PlanListBinding's typed fields. The only observed field is the title
 * bar binding: a change to it sets a dirty bit, and the next rebind clears every bit and forwards
 * the work to the title bar. The title bar is also told about invalidation, pending state and the
 * lifecycle owner. The binding has no variables or expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class MedalFragmentBindingImpl extends PlanListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: root 0, the included title layout 1 inside the root, and id views 2 to 9; this
    // size must equal the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"title_layout"}, new int[] {1}, new int[] {bible.offline.lite.kjvbible.R.layout.title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.content_layout, 2);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.fl_icon, 3);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.iv_my_icon, 4);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.iv_icon_top, 5);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.medal_big_progress, 6);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.medal_big_content, 7);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.medal_small_progress, 8);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.medal_small_recyclerview, 9);
  }

  /**
   * Starts with every bit set, so the binding reads as pending until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public MedalFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MedalFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow PlanListBinding's parameter order, not slot order, so slot 5 comes before 4
    // and 7 before 6; a cast that does not match the object in its slot throws ClassCastException.
    // The 1 is the single observable field, the title bar.
    super(bindingComponent, root, 1, (LinearLayout) bindings[2], (FrameLayout) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (RecyclerView) bindings[9], (TitleLayoutBinding) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.setContainedBinding(this.titleBar);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is bit 1, which no field owns; it just forces a full rebind.
        mDirtyFlags = 2;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((TitleLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleBar(TitleLayoutBinding TitleBar, int fieldId) {
    // Only field id 0 marks the title bar dirty; any other id changes nothing and returns false,
    // so no rebind is asked for.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}

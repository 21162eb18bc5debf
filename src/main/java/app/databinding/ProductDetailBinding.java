/*
 * Binds the product detail layout together with an included title layout. mapBindings fills twenty
 * slots and builds the included TitleLayoutBinding in slot 1 from the include table. The
 * constructor hands every slot to RowsLayoutBinding, which holds the included binding as toolbar.
 * Because toolbar is contained in local field 0, its changes reach onFieldChange, and
 * invalidation, pending checks, the lifecycle owner and each binding pass are all forwarded to it.
 * Dirty bit 0x1 records a toolbar change and 0x2 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bible.offline.lite.kjvbible.R;

public class ProductDetailBinding extends RowsLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The include table is sized for all 20 slots. Entry 0 says the root holds one title_layout
    // include placed in slot 1, which is why the id table starts at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, 
        new String[] {"title_layout"},
        new int[] {1},
        new int[] {R.layout.title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_image_layout, 2);
    sViewsWithIds.put(R.id.top_image, 3);
    sViewsWithIds.put(R.id.buy_pepole_num, 4);
    sViewsWithIds.put(R.id.money, 5);
    sViewsWithIds.put(R.id.descr, 6);
    sViewsWithIds.put(R.id.mid_btn_layout, 7);
    sViewsWithIds.put(R.id.select_color, 8);
    sViewsWithIds.put(R.id.select_color_text, 9);
    sViewsWithIds.put(R.id.select_color_triangle, 10);
    sViewsWithIds.put(R.id.select_quality, 11);
    sViewsWithIds.put(R.id.select_quality_text, 12);
    sViewsWithIds.put(R.id.select_quality_triangle, 13);
    sViewsWithIds.put(R.id.top_buy_btn, 14);
    sViewsWithIds.put(R.id.top_server_btn, 15);
    sViewsWithIds.put(R.id.bottom_images_layout, 16);
    sViewsWithIds.put(R.id.buy_contact_layout, 17);
    sViewsWithIds.put(R.id.bottom_buy_btn, 18);
    sViewsWithIds.put(R.id.bottom_server_btn, 19);
  }

  public long mDirtyFlags = -1L;

  public ProductDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included toolbar binding, matching case 0
    // in onFieldChange.
    super(bindingComponent, root, 1,
        (LinearLayout) bindings[18], (LinearLayout) bindings[16], (LinearLayout) bindings[19],
        (LinearLayout) bindings[17], (TextView) bindings[4], (TextView) bindings[6],
        (LinearLayout) bindings[7], (TextView) bindings[5], (RelativeLayout) bindings[8],
        (TextView) bindings[9], (ImageView) bindings[10], (RelativeLayout) bindings[11],
        (TextView) bindings[12], (ImageView) bindings[13], (TitleLayoutBinding) bindings[1],
        (LinearLayout) bindings[14], (ImageView) bindings[3], (LinearLayout) bindings[2],
        (LinearLayout) bindings[15]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Registers toolbar as a child of this binding, so a rebind the toolbar requests goes through
    // this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so one full refresh covers both layouts.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // 0.
    if (toolbar.hasPendingBindings()) {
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
    // Forwarding the owner gives the included layout the same lifecycle for anything it observes.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((TitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks the toolbar dirty and returns true. Any other field id leaves the flags
   * untouched and returns false.
   */
  private boolean onChangeToolbar(TitleLayoutBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's own pending bindings after clearing this binding's flags; this binding
    // has no expressions of its own to evaluate.
    executeBindingsOn(toolbar);
  }
}

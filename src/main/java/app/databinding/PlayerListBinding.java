/*
 * Binds a list screen and passes its views to RecyclerFrameBinding2: a root FrameLayout, a
 * LinearLayout that includes title_layout, a RecyclerView and a bottom player FrameLayout. The
 * included title binding is the only observed local field (field 0, flag 0x1), and flag 0x2 marks
 * a full invalidation. Invalidation, pending checks, lifecycle owner and execution are all
 * forwarded to that header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

public class PlayerListBinding extends RecyclerFrameBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // The LinearLayout in slot 1 includes title_layout, whose binding lands in slot 2. With the
    // RecyclerView at 3 and the bottom player at 4, mapBindings needs 5 slots.
    sIncludes.setIncludes(1, new String[] {"title_layout"}, new int[] {2},
        new int[] {R.layout.title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerview, 3);
    sViewsWithIds.put(R.id.bottom_player_layout, 4);
  }

  public PlayerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PlayerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, the included header binding.
    super(bindingComponent, root, 1, (FrameLayout) bindings[4], (RecyclerView) bindings[3],
        (TitleLayoutBinding) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    setContainedBinding(this.header);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is 0x2, the full-invalidation bit; bit 0x1 is left for header changes.
        mDirtyFlags = 2;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included header also counts, even when this binding's own flags are
    // clear.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((TitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(TitleLayoutBinding Header, int fieldId) {
    // Only fieldId 0 from the header marks 0x1 and asks for a rebind; other ids return false.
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
    executeBindingsOn(header);
  }

  /* flag mapping
      flag 0 (0x1L): Header
      flag 1 (0x2L): null
    flag mapping end*/
}

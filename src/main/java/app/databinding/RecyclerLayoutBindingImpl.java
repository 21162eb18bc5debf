/*
 * Binds a FrameLayout root holding one RecyclerView: the recycler goes to RecyclerBinding's
 * constructor, while the root is kept in this class as container. No variables or observed fields
 * exist, so the single dirty bit only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLayoutBindingImpl extends RecyclerBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is the recycler view and slot 0 the root, which makes the two slots mapBindings is
    // given.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.recycler_view, 1);
  }

  @NonNull
  public final FrameLayout container;

  public long mDirtyFlags = -1L;

  public RecyclerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.container = (FrameLayout) bindings[0];
    // The root's tag is cleared, then setRootTag ties this binding to the root and invalidateAll
    // marks it pending.
    this.container.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only the flag is cleared; no view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

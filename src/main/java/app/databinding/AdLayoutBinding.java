/*
 * Binds an ad layout: one mapBindings pass finds the root FrameLayout and five child views by id,
 * the children go to the base class and the root is kept as container. There are no variables, so
 * the binding's only state is dirtyFlags, which invalidateAll sets to 1, hasPendingBindings tests
 * and executeBindings resets, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class AdLayoutBinding extends BaseAdLayoutBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  public final FrameLayout container;

  // dirty flag
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.ad_layout_1, 1);
    viewIdMap.put(R.id.ad_layout_1_container_1, 2);
    viewIdMap.put(R.id.ad_layout_1_container_2, 3);
    viewIdMap.put(R.id.ad_layout_2, 4);
    viewIdMap.put(R.id.back_btn, 5);
  }

  public AdLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0, as the cast to container below shows, and the mapped ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private AdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (android.widget.FrameLayout) bindings[2],
        (android.widget.FrameLayout) bindings[3],
        (android.widget.FrameLayout) bindings[4],
        (android.widget.ImageView) bindings[5]
        );
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    // Stores this binding as the root's tag so it can be fetched from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}

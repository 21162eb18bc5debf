/*
 * Binds a check-in layout: one mapBindings pass finds a back button, a content area, an image and
 * a description text by id. The base class takes those four, and this class keeps the root
 * FrameLayout as container. With no variables, executeBindings only clears dirtyFlags, which
 * invalidateAll sets to 1 and hasPendingBindings tests for nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class CheckinBinding3 extends BaseCheckinBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  public final FrameLayout container;

  // dirty flag
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.back_btn, 1);
    viewIdMap.put(R.id.content_layout, 2);
    viewIdMap.put(R.id.oneday_image, 3);
    viewIdMap.put(R.id.checkin_descr, 4);
  }

  public CheckinBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0 and the mapped ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private CheckinBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4, the description text, is passed second, ahead of slots 2 and 3, to match the base
    // constructor's parameter order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[4],
        (android.widget.FrameLayout) bindings[2],
        (android.widget.ImageView) bindings[3]
        );
    this.container = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root before setRootTag stores this binding
    // on it.
    this.container.setTag(null);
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

/*
 * Binds the confirm dialog layout. mapBindings collects five views into slots by the id table. The
 * close icon, title, message and confirm button go to ShareHeaderBinding, and the root FrameLayout
 * is kept here as rootLayout. There are no variables or observed fields, so invalidateAll only
 * sets one dirty bit, and the pass it schedules only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ConfirmDialogBinding5 extends ShareHeaderBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 1);
    // The title and message ids come from library R classes rather than the app's own. They still
    // map to slots 2 and 3, and the array size 5 is the highest slot plus one.
    sViewsWithIds.put(androidx.media.R.id.title, 2);
    sViewsWithIds.put(com.dradaza.bible.adsystem.R.id.message, 3);
    sViewsWithIds.put(R.id.confirm_btn, 4);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ConfirmDialogBinding5(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ConfirmDialogBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3],
        (TextView) bindings[2]);
    this.rootLayout = (FrameLayout) bindings[0];
    // The plain tag that the layout left on the root is cleared; setRootTag then records this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

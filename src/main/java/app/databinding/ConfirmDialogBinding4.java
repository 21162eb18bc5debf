/*
 * Binds a confirm dialog and passes its views to ImageTextBinding3: a root FrameLayout around a
 * content LinearLayout with title and message texts and an ImageView confirm button. Having no
 * variables, it keeps one dirty bit, 0x1, which invalidateAll sets in the constructor and
 * executeBindings clears.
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

import bible.offline.lite.kjvbible.R;

public class ConfirmDialogBinding4 extends ImageTextBinding3 {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final FrameLayout mboundView0;

  /**
   * Starts at -1, with every bit set, and is narrowed to 0x1 when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slots 1 to 4 follow the root at slot 0, so mapBindings is asked for 5 entries.
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.dialog_title_text, 2);
    sViewsWithIds.put(R.id.dialog_message, 3);
    sViewsWithIds.put(R.id.confirm_btn, 4);
  }

  public ConfirmDialogBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ConfirmDialogBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor: confirm_btn (slot 4) as the ImageView, then
    // content_layout (1), dialog_message (3) and dialog_title_text (2).
    super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[1],
        (TextView) bindings[3], (TextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

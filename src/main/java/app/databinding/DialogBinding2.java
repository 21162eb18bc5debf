/*
 * Binds a dialog layout of a title, a message and two extra text views under a root LinearLayout.
 * The constructor maps them by id and passes them to BaseDialogBinding. executeBindings has no
 * values to apply and only clears dirtyFlags, which is the value hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class DialogBinding2 extends BaseDialogBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  // dirty flag
  public long dirtyFlags = -1L;

  static {
    // The title is slot 1 and the message slot 2, but the base constructor takes the message
    // first, so the call below passes slot 2 before slot 1.
    viewIdMap.put(R.id.dialog_title_text, 1);
    viewIdMap.put(R.id.dialog_message, 2);
    viewIdMap.put(R.id.text_1, 3);
    viewIdMap.put(R.id.text_2, 4);
  }

  public DialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0 and the four text views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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

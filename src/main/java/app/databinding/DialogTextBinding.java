/*
 * Binds a LinearLayout-rooted dialog with a content text and a confirm-button text, and passes
 * both to TextPairBinding. The root is not kept in a field; only its tag is cleared. With no
 * variables, it tracks a single 0x1 dirty bit between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dradaza.bible.adsystem.R;

public class DialogTextBinding extends TextPairBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // The content id comes from the imported library R class, while confirm_btn is read from the
    // app's own R class, so the two ids resolve from different resource packages.
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.confirm_btn, 2);
  }

  public DialogTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // confirm_btn (slot 2) comes first, then content (slot 1), matching the base constructor's
    // parameters.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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

/*
 * Binds a comment action sheet and hands its views to the LinearGroupBinding base. The root
 * FrameLayout holds pray, reply, block-user and report rows plus a cancel text. There are no
 * variables or observed fields, so rebinding only clears the single 0x1 flag that invalidateAll
 * sets during construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class CommentActionsBinding extends LinearGroupBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Each id maps to its slot in the array from mapBindings. Slots 1 to 5 plus the root at slot 0
    // give the size 6 used in the public constructor.
    sViewsWithIds.put(R.id.pray_btn, 1);
    sViewsWithIds.put(R.id.reply_btn, 2);
    sViewsWithIds.put(R.id.block_user_btn, 3);
    sViewsWithIds.put(R.id.report_issue_btn, 4);
    sViewsWithIds.put(R.id.cancel_btn, 5);
  }

  public CommentActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CommentActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the base constructor's parameter order, not slot order: block_user_btn
    // (3), cancel_btn (5), pray_btn (1), reply_btn (2), report_issue_btn (4). Swapping indices
    // would put views in the wrong fields, or throw when a TextView is cast to LinearLayout.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[5],
        (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[4]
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

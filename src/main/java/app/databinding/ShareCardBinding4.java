/*
 * Binds a share-card layout: one mapBindings pass finds the card, its inner FrameLayout, a line
 * image, four text views and a confirm button by id. These go to the base class, and the root
 * FrameLayout is kept as container. No values are bound, so executeBindings only zeroes
 * dirtyFlags, which invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ShareCardBinding4 extends BaseShareCardBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  public final FrameLayout container;

  // dirty flag
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.card_share, 1);
    viewIdMap.put(R.id.fl_share_card_layout, 2);
    viewIdMap.put(R.id.iv_line, 3);
    viewIdMap.put(R.id.tv_share_date, 4);
    viewIdMap.put(R.id.tv_head_line, 5);
    viewIdMap.put(R.id.tv_share_content, 6);
    viewIdMap.put(R.id.tv_share_title, 7);
    viewIdMap.put(R.id.confirm_btn, 8);
  }

  public ShareCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0 and the mapped ids at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private ShareCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: the confirm button (slot 8)
    // comes second, and the date text (slot 4) comes after the content text (slot 6).
    super(bindingComponent, root, 0,
        (androidx.cardview.widget.CardView) bindings[1],
        (android.widget.TextView) bindings[8],
        (android.widget.FrameLayout) bindings[2],
        (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[7]
        );
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings is true right after construction.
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

/*
 * Binds a purchase screen and passes its views to CardGridBinding. These are a root FrameLayout, a
 * content RelativeLayout with top and bottom sections, title and description texts, and a continue
 * CardView. They also include a GridLayout of nine SKU text buttons, a default middle layout and a
 * choose-other text. With no variables or observed fields, its only state is the 0x1 dirty bit set
 * by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class PurchaseSkuBinding extends CardGridBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.top_layout, 2);
    sViewsWithIds.put(R.id.my_purchase_title, 3);
    sViewsWithIds.put(R.id.my_purchase_descr_1, 4);
    sViewsWithIds.put(R.id.bottom_layout, 5);
    sViewsWithIds.put(R.id.my_purchase_descr_2, 6);
    sViewsWithIds.put(R.id.continue_btn, 7);
    sViewsWithIds.put(R.id.sku_gridlayout, 8);
    // The SKU buttons take slots in reverse: sku_btn_9 is slot 9 and sku_btn_1 is slot 17.
    sViewsWithIds.put(R.id.sku_btn_9, 9);
    sViewsWithIds.put(R.id.sku_btn_8, 10);
    sViewsWithIds.put(R.id.sku_btn_7, 11);
    sViewsWithIds.put(R.id.sku_btn_6, 12);
    sViewsWithIds.put(R.id.sku_btn_5, 13);
    sViewsWithIds.put(R.id.sku_btn_4, 14);
    sViewsWithIds.put(R.id.sku_btn_3, 15);
    sViewsWithIds.put(R.id.sku_btn_2, 16);
    sViewsWithIds.put(R.id.sku_btn_1, 17);
    sViewsWithIds.put(R.id.mid_default_layout, 18);
    sViewsWithIds.put(R.id.choose_other, 19);
  }

  public PurchaseSkuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 covers the root at slot 0 plus the 19 id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private PurchaseSkuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor rather than slot order. The nine SKU texts run from
    // slot 17 down to 9, so sku_btn_1 is passed first and sku_btn_9 last. Slot 7, the continue
    // button, must be cast to CardView.
    super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[19],
        (RelativeLayout) bindings[1], (CardView) bindings[7], (LinearLayout) bindings[18],
        (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3],
        (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[15],
        (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[12],
        (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[9],
        (GridLayout) bindings[8], (LinearLayout) bindings[2]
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
    // Returns true for any id without storing anything; there is no variable field to update.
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

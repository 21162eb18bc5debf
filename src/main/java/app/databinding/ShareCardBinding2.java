/*
 * Concrete binding for a ConstraintLayout holding a share card: a CardView, a frame, three images
 * and five text views. mapBindings fills an 11-slot array by id, and the private constructor
 * passes slots 1 to 10 to ShareCardBindingBase positionally. A synchronized dirty-flag word
 * records whether a bind pass is pending, and the pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ShareCardBinding2 extends ShareCardBindingBase {
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long mDirtyFlags;
    static {
        viewIdIndices.put(R.id.card_share, 1);
        viewIdIndices.put(R.id.fl_share_card_layout, 2);
        viewIdIndices.put(R.id.iv_line, 4);
        viewIdIndices.put(R.id.iv_share_card_image, 3);
        viewIdIndices.put(R.id.iv_share_icon, 10);
        viewIdIndices.put(R.id.tv_share_app, 8);
        viewIdIndices.put(R.id.tv_share_content, 6);
        viewIdIndices.put(R.id.tv_share_date, 5);
        viewIdIndices.put(R.id.tv_share_google, 9);
        viewIdIndices.put(R.id.tv_share_title, 7);
    }

    public ShareCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the highest index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdIndices));
    }

    private ShareCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 2, 4, 3, 10, 8, 6, 5, 9, 7 to follow the base constructor's
        // parameter order. A cast that does not match the layout's view at that slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (CardView) bindings[1], (FrameLayout) bindings[2],
               (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[10],
               (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9],
               (TextView) bindings[7]);
        // Every bit is set until invalidateAll narrows the word to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the read in hasPendingBindings and the reset in
        // executeBindings.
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
            // Any id is reported as set; nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

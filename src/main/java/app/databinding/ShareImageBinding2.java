/*
 * Hands the views of a layout to ShareDateBinding. The constructor finds twelve slots with
 * mapBindings, casts eleven of them by slot number and passes them in the superclass's parameter
 * order, then untags the RelativeLayout at slot 0. There are no binding variables, so the dirty
 * flag only tracks that a rebind was asked for: invalidateAll sets it and schedules
 * executeBindings, which clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class ShareImageBinding2 extends ShareDateBinding {

    /**
     * Slot numbers for the twelve-entry array. For example, R.id.fl_share_date maps to 3, which is
     * why the first superclass argument is the FrameLayout at bindings[3]. Changing a number here
     * means changing the matching cast below too.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.iv_share_border, 1);
        viewIdIndexes.put(R.id.tv_share_date, 2);
        viewIdIndexes.put(R.id.fl_share_date, 3);
        viewIdIndexes.put(R.id.iv_share_line_border, 4);
        viewIdIndexes.put(R.id.tv_share_date_day, 5);
        viewIdIndexes.put(R.id.tv_share_date_date, 6);
        viewIdIndexes.put(R.id.tv_share_content, 7);
        viewIdIndexes.put(R.id.tv_share_footer, 8);
        viewIdIndexes.put(R.id.iv_share_icon, 9);
        viewIdIndexes.put(R.id.tv_share_app, 10);
        viewIdIndexes.put(R.id.tv_share_google, 11);
    }

    /**
     * Starts with all bits set, so the binding reports pending work until its first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ShareImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndexes));
    }

    private ShareImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here is the superclass parameter order, not slot order: slot 3 goes first and slot
        // 11 last.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[9],
                (ImageView) bindings[4],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[11]
        );

        ((RelativeLayout) bindings[0]).setTag(null);
        // setRootTag lets the root view be mapped back to this binding; invalidateAll then queues
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Taken under the same lock as invalidateAll and hasPendingBindings, so the 64-bit flag is
        // never read half-written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

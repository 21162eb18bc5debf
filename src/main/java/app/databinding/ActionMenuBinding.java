/*
 * Binds the views of a menu layout with like, block, report and cancel controls; it holds no
 * variables, and its rebind changes no view. The public constructor has mapBindings collect the
 * views into a six-slot array, using the slot numbers in sViewsWithIds, and the private
 * constructor passes those slots to the superclass and keeps slot 0 as the root. mDirtyFlags is
 * set by invalidateAll and cleared by executeBindings, and hasPendingBindings reports true only
 * while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ActionMenuBinding extends ItemLinearRowsBinding  {

    /**
     * Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 holds
     * the root, so numbering starts at 1, and the array size 6 is one more than the highest slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like_btn, 1);
        sViewsWithIds.put(R.id.like_text, 2);
        sViewsWithIds.put(R.id.block_user_btn, 3);
        sViewsWithIds.put(R.id.report_issue_btn, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * The initializer runs after the superclass constructor returns. The constructor's
     * invalidateAll then replaces -1 with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActionMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActionMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position and must follow the superclass parameter order, not slot order:
        // slot 3 (block_user_btn) comes first and slot 5 (cancel_btn) second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the new binding starts with pending
        // work.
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
}

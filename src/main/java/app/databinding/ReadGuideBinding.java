/*
 * Finds the guide views by id, passes them to the superclass and keeps one dirty flag for a
 * pending rebind. The public constructor maps the views, and the private one stores them and calls
 * invalidateAll last. Nothing is bound from data, so a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

/**
 * Binding for a RelativeLayout root with a skip button and a guide panel. It has no included
 * layouts and observes no fields.
 */
public class ReadGuideBinding extends PlanTipsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // View ids map to slots 1 to 6, and slot 0 is the root, which gives the count of 7 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skip_btn, 1);
        sViewsWithIds.put(R.id.ll_over_guide, 2);
        sViewsWithIds.put(R.id.tv_over_guide_title, 3);
        sViewsWithIds.put(R.id.tv_over_guide_content, 4);
        sViewsWithIds.put(R.id.tv_reminder_me_later, 5);
        sViewsWithIds.put(R.id.tv_guide_continue, 6);
    }

    /**
     * Starts at -1, so every bit is set and hasPendingBindings is true from the start; the
     * constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ReadGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array: slot 0 is root, and each id it finds
        // lands at its mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ReadGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 0 local fields are observed. The arguments follow the superclass order, not the slot
        // order, and each cast must match the layout's view type.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1], (TextView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is a single dirty bit, and nothing is bound, so 1 only marks a pending rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings write it with;
     * there are no includes to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable is registered, so every change report is declined.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; after this, hasPendingBindings returns false until invalidateAll runs
     * again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

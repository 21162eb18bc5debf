/*
 * Binds the thoughts layout's five text views once, at construction, with no variables. The public
 * constructor maps the view tree into six slots by id, and the private one passes the texts to the
 * superclass in the order it expects. mDirtyFlags is nonzero from construction until
 * executeBindings clears it, and it is the only state this class changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ThoughtsBindingImpl extends ThoughtsBinding {

    /**
     * Day, month, years, content and return texts go to slots 1 to 5, in that order; slot 0 is the
     * root RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_thoughts_day, 1);
        sViewsWithIds.put(R.id.tv_thoughts_month, 2);
        sViewsWithIds.put(R.id.tv_thoughts_years, 3);
        sViewsWithIds.put(R.id.tv_thoughts_content, 4);
        sViewsWithIds.put(R.id.tv_thoughts_return, 5);
    }

    public ThoughtsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root plus five ids, and there are no includes.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    // The views are mapped once and shared by all constructor arguments.
    private ThoughtsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The arguments are not in slot order. Content (slot 4) comes first, then day (1), month
        // (2), return (5), and years (3) last. All are TextViews, so only this order keeps them
        // apart.
        super(dataBindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Replaces the -1 above with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No field is observed, so no change causes a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }
}

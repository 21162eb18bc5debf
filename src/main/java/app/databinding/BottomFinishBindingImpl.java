/*
 * Binds the bottom finish layout's views once, at construction, and has no variables to bind. The
 * public constructor maps the view tree into an array using the ids in sViewsWithIds. The private
 * constructor passes array slots to the superclass, and mDirtyFlags records whether a rebind is
 * still pending.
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
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

public class BottomFinishBindingImpl extends BottomFinishBinding {

    /**
     * Maps each view id to its slot in the bindings array, where slot 0 is the root. For example,
     * bottom_btn goes to slot 3, which the private constructor passes as the first TextView, so it
     * becomes bottomButton.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.bottom_share_btn, 2);
        sViewsWithIds.put(R.id.bottom_btn, 3);
        sViewsWithIds.put(R.id.bottom_finish_today_tips, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public BottomFinishBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root plus the five ids above, and there are no included layouts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    // The views are mapped once and shared by all constructor arguments.
    private BottomFinishBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // Slot 1, the bottom LinearLayout, is passed to the superclass, which does not keep it.
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[5]);
        // Any nonzero value counts as pending; invalidateAll below replaces this -1 with 1.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a pass that ends in executeBindings, which clears the flag again.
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
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed field exists, so no change triggers a rebind from here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view receives a value here.
            this.mDirtyFlags = 0L;
        }
    }
}

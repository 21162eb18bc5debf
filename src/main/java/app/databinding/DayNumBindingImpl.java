package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the day number layout, whose only mapped views are a content layout and a day text. The
 * public constructor maps the tree into three slots, and the private one passes slots 1 and 2 to
 * the superclass. mDirtyFlags marks a pending rebind from construction until executeBindings
 * clears it, which is the only work that method does.
 */
public class DayNumBindingImpl extends DayNumBinding {

    /**
     * content_layout goes to slot 1 and day_num to slot 2; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.day_num, 2);
    }

    public DayNumBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root plus two ids, and there are no includes.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, (IncludedLayouts) null, sViewsWithIds));
    }

    // The views are mapped once and shared by all constructor arguments.
    private DayNumBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // Neither view is stored by the superclass.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the flags to 1 and schedules the rebind pass.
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
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because no field is observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags, and hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }
}

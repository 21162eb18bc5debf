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

/**
 * Binds the confirm dialog's views once, at construction, and has no variables to bind. The public
 * constructor maps the view tree by the ids in sViewsWithIds, and the private constructor hands
 * the array slots to the superclass in its positional order. It also keeps the root FrameLayout
 * itself. mDirtyFlags stays nonzero from construction until executeBindings runs.
 */
public class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

    /**
     * The slots decide which view becomes which field: cancel_btn in slot 4 is passed first and
     * becomes cancelButton, and confirm_btn in slot 5 becomes confirmButton. The message id is
     * taken from a different R class than the other ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_layout, 1);
        sViewsWithIds.put(com.dradaza.bible.adsystem.R.id.message, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
        sViewsWithIds.put(R.id.confirm_btn, 5);
    }

    public ConfirmDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root in slot 0 plus the five mapped ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    // The views are mapped once and shared by all constructor arguments.
    private ConfirmDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The slot order differs from the field order. Slot 3 (line) goes in as the divider, and
        // slot 2 (message) goes last as messageText.
        super(dataBindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[1], (View) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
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
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view is updated.
            this.mDirtyFlags = 0L;
        }
    }
}

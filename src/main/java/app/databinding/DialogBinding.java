/*
 * Concrete FrameContainerBinding for a dialog whose views are looked up once and handed to the
 * superclass. The public constructor has mapBindings fill a twelve-slot array. The private one
 * casts the slots, keeps the root as mRoot, tags the root and asks for a first rebind. After that
 * only mDirtyFlags changes: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

/**
 * Dialog binding with a FrameLayout root and eleven mapped views. It has no includes and observes
 * no fields.
 */
public class DialogBinding extends FrameContainerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 plus root 0 give the 12 passed to mapBindings. A new view needs a new
        // slot, a larger count and a new super argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.dialog_title_icon, 2);
        sViewsWithIds.put(R.id.dialog_title_text, 3);
        sViewsWithIds.put(R.id.dialog_close_btn, 4);
        sViewsWithIds.put(R.id.dialog_message, 5);
        sViewsWithIds.put(R.id.dialog_mid_custom_view, 6);
        sViewsWithIds.put(R.id.dialog_btn_layout, 7);
        sViewsWithIds.put(R.id.dialog_btn_positive_layout, 8);
        sViewsWithIds.put(R.id.dialog_btn_positive_icon, 9);
        sViewsWithIds.put(R.id.dialog_btn_positive, 10);
        sViewsWithIds.put(R.id.dialog_btn_negative, 11);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; every read and write takes the
     * lock on this.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mRoot;

    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not the slot order. For example, slot
        // 11, the negative button, comes third. A cast that doesn't match the layout's view type
        // throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[7],
                (TextView) bindings[11], (TextView) bindings[10], (ImageView) bindings[9],
                (LinearLayout) bindings[8], (ImageView) bindings[4], (TextView) bindings[5],
                (FrameLayout) bindings[6], (ImageView) bindings[2], (TextView) bindings[3]);
        // The root is kept as a field, and its mapping tag is cleared.
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Tags the root with this binding, so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, set only to mark a pending rebind.
            mDirtyFlags = 1L;
        }
        // Called after the flag is set and outside the lock, so a rebind that runs sees the
        // pending bit.
        requestRebind();
    }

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
        // No variables are declared, so nothing is stored, and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks the binding dirty.
        return false;
    }


    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so binding only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

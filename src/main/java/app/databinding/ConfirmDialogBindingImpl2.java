/*
 * Concrete binding for ConfirmDialogBinding2. mapBindings fills seven slots, with the root in 0
 * and six views found by id in 1 to 6. The private constructor casts them into the superclass,
 * where slot 1, skip_btn, becomes skipButton. Since there are no variables or observed fields,
 * binding is only bookkeeping: invalidateAll sets one dirty bit and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the common dialog frame.
 */
public class ConfirmDialogBindingImpl2 extends ConfirmDialogBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skip_btn, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.confirm_btn, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.dialog_content_layout, 5);
        sViewsWithIds.put(R.id.header_layout, 6);
    }

    public long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the six ids plus the root, so it must stay one above the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ConfirmDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the superclass parameter order: bottomText, cancelButton,
        // confirmButton, contentLayout, dialogContentLayout, headerLayout. Reordering the three
        // TextView slots 1 to 3 would swap buttons without any error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

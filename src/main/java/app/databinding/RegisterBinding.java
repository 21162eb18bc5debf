/*
 * Finds twenty views by id and passes them to RegisterBindingBase in slot order. Among them are
 * three EditText inputs, each with an error row and its text. One dirty bit tracks a pending
 * rebind. Nothing is bound from data, so executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the registration screen.
 */
public class RegisterBinding extends RegisterBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 follow the parameter order of the superclass constructor; 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_register_back, 1);
        sViewsWithIds.put(R.id.email_error_layout, 2);
        sViewsWithIds.put(R.id.email_error_textview, 3);
        sViewsWithIds.put(R.id.et_register_email, 4);
        sViewsWithIds.put(R.id.ll_regsiter_facebook, 5);
        sViewsWithIds.put(R.id.ll_register_google, 6);
        sViewsWithIds.put(R.id.tv_register_login, 7);
        sViewsWithIds.put(R.id.name_error_layout, 8);
        sViewsWithIds.put(R.id.name_error_textview, 9);
        sViewsWithIds.put(R.id.et_register_name, 10);
        sViewsWithIds.put(R.id.pwd_error_layout, 11);
        sViewsWithIds.put(R.id.pwd_error_textview, 12);
        sViewsWithIds.put(R.id.iv_register_password, 13);
        sViewsWithIds.put(R.id.et_register_password, 14);
        sViewsWithIds.put(R.id.ll_register_password_layout, 15);
        sViewsWithIds.put(R.id.tv_register, 16);
        sViewsWithIds.put(R.id.top_layout, 17);
        sViewsWithIds.put(R.id.ll_top_layout, 18);
        sViewsWithIds.put(R.id.ll_bottom_layout, 19);
        sViewsWithIds.put(R.id.keyboard_space, 20);
    }

    public long mDirtyFlags = -1L;

    public RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus twenty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 20 is cast only to View, so any view type fits there. Each other slot must hold its
        // named class or a subclass, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (View) bindings[20]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root after clearing the tag that mapBindings matched it by.
        setRootTag(root);
        // Last step, so the scheduled rebind starts only after all twenty fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each later
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored; true is returned for any id, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observables are registered, so every change report is declined and no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock that invalidateAll also takes.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

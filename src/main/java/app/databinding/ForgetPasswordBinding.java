/*
 * Binds the forget-password layout: a scroll root with a header frame, email and send-code
 * controls, a verification-code field, two password fields, an error area and a confirm text. The
 * public constructor locates the views through mapBindings and viewIndexMap, and the private one
 * casts them into the FormLayoutBinding parent. No variables are bound, so the only state is
 * dirtyFlags, which invalidateAll marks and executeBindings clears without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ForgetPasswordBinding extends FormLayoutBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Any nonzero value means bindings are pending: it starts at -1, the constructor sets it to 1
     * through invalidateAll, and executeBindings resets it to 0, each time under the instance
     * lock.
     */
    public long dirtyFlags = -1;

    public ForgetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 26 is the root at slot 0 plus the 25 mapped ids in slots 1 to 25; the null means no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIndexMap));
    }

    private ForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 15 comes first;
        // each cast must match the view type in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[15], (View) bindings[10], (LinearLayout) bindings[23], (TextView) bindings[24]
                , (TextInputEditText) bindings[9], (TextInputLayout) bindings[8], (TextInputEditText) bindings[18]
                , (TextInputLayout) bindings[17], (TextInputEditText) bindings[21], (TextInputLayout) bindings[20]
                , (TextInputEditText) bindings[14], (TextInputLayout) bindings[13], (FrameLayout) bindings[1]
                , (LinearLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[16]
                , (TextView) bindings[5], (LinearLayout) bindings[11], (ImageView) bindings[4], (ImageView) bindings[2]
                , (ImageView) bindings[3], (View) bindings[19], (View) bindings[22], (TextView) bindings[25]
                , (TextView) bindings[12]);
        ((ScrollView) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(R.id.fl_forget_top, 1);
        viewIndexMap.put(R.id.iv_forget_icon, 2);
        viewIndexMap.put(R.id.iv_forget_top, 3);
        viewIndexMap.put(R.id.iv_forget_back, 4);
        viewIndexMap.put(R.id.forget_passwrod_title, 5);
        viewIndexMap.put(R.id.forget_password_edit_layout, 6);
        viewIndexMap.put(R.id.forget_password_edit_email_layout, 7);
        viewIndexMap.put(R.id.et_forget_email_layout, 8);
        viewIndexMap.put(R.id.et_forget_email, 9);
        viewIndexMap.put(R.id.email_edit_line, 10);
        viewIndexMap.put(R.id.forget_send_code_layout, 11);
        viewIndexMap.put(R.id.tv_forget_send_code_btn, 12);
        viewIndexMap.put(R.id.et_verification_code_layout, 13);
        viewIndexMap.put(R.id.et_forget_verification_code, 14);
        viewIndexMap.put(R.id.code_edit_line, 15);
        viewIndexMap.put(R.id.forget_password_edit_password_layout, 16);
        viewIndexMap.put(R.id.et_forget_password1_layout, 17);
        viewIndexMap.put(R.id.et_forget_password1, 18);
        viewIndexMap.put(R.id.password1_edit_line, 19);
        viewIndexMap.put(R.id.et_forget_password2_layout, 20);
        viewIndexMap.put(R.id.et_forget_password2, 21);
        viewIndexMap.put(R.id.password2_edit_line, 22);
        viewIndexMap.put(R.id.error_layout, 23);
        viewIndexMap.put(R.id.error_textview, 24);
        viewIndexMap.put(R.id.tv_confirm, 25);
    }
    /**
     * Also true for the initial -1, so the binding reports pending work until executeBindings has
     * run.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable id and keeps nothing.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

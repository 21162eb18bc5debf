/*
 * Binds the login screen layout: a scrolling root holding email and password fields with their
 * error rows, a back arrow, register and login texts, a forgot-password text and two social
 * sign-in rows. The public constructor collects sixteen slots through mapBindings, and the private
 * one casts each slot to its widget type and passes them to LoginBindingBase. Binding state lives
 * in mDirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings reads,
 * each access synchronized on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

import com.google.android.material.textfield.TextInputEditText;

public class LoginBinding2 extends LoginBindingBase {

    /**
     * Keys are view ids and values are indexes into the bindings array; index 0 is left for the
     * root ScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.iv_login_back, 2);
        sViewsWithIds.put(R.id.tv_login_register, 3);
        sViewsWithIds.put(R.id.et_login_email, 4);
        sViewsWithIds.put(R.id.email_error_layout, 5);
        sViewsWithIds.put(R.id.email_error_textview, 6);
        sViewsWithIds.put(R.id.ll_login_password_layout, 7);
        sViewsWithIds.put(R.id.et_login_password, 8);
        sViewsWithIds.put(R.id.iv_login_password, 9);
        sViewsWithIds.put(R.id.pwd_error_layout, 10);
        sViewsWithIds.put(R.id.pwd_error_textview, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
        sViewsWithIds.put(R.id.forget_passwrod_btn, 13);
        sViewsWithIds.put(R.id.ll_login_google, 14);
        sViewsWithIds.put(R.id.ll_login_facebook, 15);
    }

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example slot 1 goes
        // first and slot 15 is passed before slot 14.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[8]
            , (TextView) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            );
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and requests the first rebind.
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

    /**
     * executeBindings only clears the flag, so a rebind pushes no values into the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

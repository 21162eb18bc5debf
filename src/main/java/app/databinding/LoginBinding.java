/*
 * Binds the views of a sign-in screen: a back button, three sign-in option rows, a policy checkbox
 * with its layout and text, and an enter button. mapBindings fills a ten-slot array from the slot
 * numbers in sViewsWithIds, and the private constructor passes slots 1 to 9 to the superclass by
 * position. Slot 0, the root RelativeLayout, only has its tag cleared and is not kept as a field.
 * No variables are held, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class LoginBinding extends ItemCheckableBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.ll_Login_email, 2);
        sViewsWithIds.put(R.id.ll_login_facebook, 3);
        sViewsWithIds.put(R.id.ll_login_google, 4);
        sViewsWithIds.put(R.id.policy_layout, 5);
        sViewsWithIds.put(R.id.policy_checkbox_layout, 6);
        sViewsWithIds.put(R.id.policy_checkbox, 7);
        sViewsWithIds.put(R.id.policy_text, 8);
        sViewsWithIds.put(R.id.enter_btn, 9);
    }

    public long mDirtyFlags = -1L;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: enter_btn from slot 9 comes second, and the
        // checkbox in slot 7 comes before its layout in slot 6. A reordering that keeps the types
        // the same still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and reports success, with nothing stored.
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

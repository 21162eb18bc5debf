/*
 * Binds a guide overlay whose RelativeLayout root holds skip, title, content and continue text
 * views plus a LinearLayout, and hands them to BaseThreeTextBinding. There are no variables or
 * observed fields, so a binding pass does nothing but clear the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class OverGuideBindingImpl extends BaseThreeTextBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: slot 0 is the root and slots 1 to 5 are filled from these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_over_guide_skip, 1);
        sViewsWithIds.put(R.id.ll_over_guide, 2);
        sViewsWithIds.put(R.id.tv_over_guide_title, 3);
        sViewsWithIds.put(R.id.tv_over_guide_content, 4);
        sViewsWithIds.put(R.id.tv_guide_continue, 5);
    }

    public OverGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }
    private OverGuideBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in alphabetical order of their ids: ll_over_guide (2),
        // tv_guide_continue (5), tv_over_guide_content (4), tv_over_guide_skip (1),
        // tv_over_guide_title (3).
        super(bindingComponent, view, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root is not kept in a field. Its plain tag was cleared just above, and this call
        // records the binding on it.
        setRootTag(view);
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

    @Override
    public void executeBindings() {
        // There is nothing to write into views, so clearing the flag is the whole pass, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

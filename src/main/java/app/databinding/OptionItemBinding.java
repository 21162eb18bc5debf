/*
 * Binds a row layout, a RelativeLayout holding a text and an ImageView, to IconTextBinding, whose
 * containerLayout field receives the root. The constructor maps views by ID and passes them in the
 * superclass's order. It then schedules a binding pass that only clears mDirtyFlags, since the
 * layout has no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class OptionItemBinding extends IconTextBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.options_text, 1);
        sViewsWithIds.put(R.id.is_right_view, 2);
    }

    public OptionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, options_text in 1 and is_right_view in 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private OptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's: image from slot 2, root from slot 0, text from slot
        // 1. A root that is not a RelativeLayout throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // the root layout is held by the superclass
        containerLayout.setTag(null);
        // containerLayout could be used on the line above only because super() has already assigned
        // it.
        setRootTag(root);
        // This sets the dirty flag to 1 and schedules a pass; before it, mDirtyFlags holds all
        // bits set from its initializer, which runs once super() returns.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

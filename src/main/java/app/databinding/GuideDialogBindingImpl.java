/*
 * Binds a dialog layout whose FrameLayout root holds a title, a message and an understand button,
 * and passes those three TextViews to BaseThreeLabelBinding. With no variables or observed fields,
 * a binding pass only sets and clears a dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.media.R;

public class GuideDialogBindingImpl extends BaseThreeLabelBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title id comes from the imported androidx.media R class and the message id from
        // another module's R class. mapBindings fills a slot only when a view's id equals the key,
        // so these must be the ids the layout's views actually carry.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dradaza.bible.adsystem.R.id.message, 2);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.understand_btn, 3);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public GuideDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }
    private GuideDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in alphabetical order of their ids (message in slot 2, title in slot 1,
        // understand_btn in slot 3), with slot 0 left for the root.
        super(bindingComponent, view, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only pending work is a full rebind;
                // executeBindings resets it to 0.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

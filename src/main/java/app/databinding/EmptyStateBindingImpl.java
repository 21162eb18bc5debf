/*
 * Binds a layout whose FrameLayout root holds a RecyclerView and an empty-state block with text
 * and a button, and hands those views to BaseListBinding. There are no variables or observed
 * fields. So invalidateAll only marks a pending pass, and executeBindings only clears that mark
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class EmptyStateBindingImpl extends BaseListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: slot 0 is the root FrameLayout and slots 1 to 4 are the views
        // found by these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.recycler_view, 1);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.empty_layout, 2);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.empty_text, 3);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.empty_btn, 4);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public EmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in alphabetical order of their ids rather than slot order: empty_btn
        // (4), empty_layout (2), empty_text (3), recycler_view (1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag then records this
        // binding on the view.
        this.mboundView0.setTag(null);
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
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

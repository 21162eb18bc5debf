/*
 * Binds a dialog layout with a title TextView and a RecyclerView list, holding no variables.
 * mapBindings returns a three-slot array keyed by sViewsWithIds. The private constructor passes
 * slots 1 and 2 to the superclass and clears the tag on slot 0, the root LinearLayout, which is
 * not kept. invalidateAll sets mDirtyFlags and requests a rebind, and executeBindings only clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class PlanDialogBinding extends ItemListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plan_dialog_title, 1);
        sViewsWithIds.put(R.id.plan_list_layout, 2);
    }

    public long mDirtyFlags = -1L;

    public PlanDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is one root slot plus the two ids in sViewsWithIds. A new id needs a larger
        // count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PlanDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
        // No view changes here; the reset alone ends the pending state that hasPendingBindings
        // reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

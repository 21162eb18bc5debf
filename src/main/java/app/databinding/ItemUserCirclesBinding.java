/*
 * Binds a ConstraintLayout holding three UserCircleCoverView children to the fields of
 * UserCirclesBinding. The constructor maps 4 slots, with the root at slot 0 and the three views at
 * slots 1 to 3, then clears the root tag and requests a first rebind. Nothing is observed and no
 * values are set, so only the dirty mask changes across invalidateAll and executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ItemUserCirclesBinding extends UserCirclesBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_1, 1);
        sViewsWithIds.put(R.id.user_2, 2);
        sViewsWithIds.put(R.id.user_3, 3);
    }

    /**
     * All bits are set at construction; invalidateAll lowers the mask to 0x1 and executeBindings
     * lowers it to 0. hasPendingBindings is true whenever the mask is non-zero.
     */
    public long mDirtyFlags = -1L;

    public ItemUserCirclesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemUserCirclesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dradaza.bible.views.UserCircleCoverView) bindings[1]
            , (com.dradaza.bible.views.UserCircleCoverView) bindings[2]
            , (com.dradaza.bible.views.UserCircleCoverView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Returns false for every local field id, since the binding was created with 0 observed
     * fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a list-row layout holding a title, a name and a right-hand image, wiring those views into
 * the base binding class. The public constructor lets mapBindings fill a four-slot array from the
 * view tree, and the private one casts the slots and hands them to the base. Changes are tracked
 * in the mDirtyFlags field, guarded by the instance lock: invalidateAll marks it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class LevelItemBinding extends BaseItemBinding {

    /**
     * Maps view ids to slot indexes in the array that mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fills slots 1 to 3. Slot 0 is the root RelativeLayout, passed to the base as container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_title, 1);
        sViewsWithIds.put(R.id.level_name, 2);
        sViewsWithIds.put(R.id.right_image, 3);
    }

    public LevelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LevelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in its own order, so name (slot 2) comes before title (slot 1);
        // swapping the casts would bind the wrong TextView.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this overwrites the all-ones start value of
        // mDirtyFlags with 0x1 and queues the first rebind.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

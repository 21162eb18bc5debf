/*
 * Concrete binding for a RelativeLayout root that holds four directional ImageViews. mapBindings
 * fills a five-slot array by id, the private constructor passes the four views to
 * ImageGridBinding, and a synchronized dirty-flag word tracks whether a bind pass is pending. The
 * pass itself only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class EditPositionBinding extends ImageGridBinding {
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long mDirtyFlags;
    static {
        // Slots 1 to 4 hold left, top, right and down; slot 0 is the root.
        viewIdIndices.put(R.id.edit_position_down, 4);
        viewIdIndices.put(R.id.edit_position_left, 1);
        viewIdIndices.put(R.id.edit_position_right, 3);
        viewIdIndices.put(R.id.edit_position_top, 2);
    }

    public EditPositionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private EditPositionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is down, left, right, top, taken from slots 4, 1, 3 and 2. All four are
        // ImageViews, so a swapped slot would still compile and bind the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1],
               (ImageView) bindings[3], (ImageView) bindings[2]);
        // Every bit is set until invalidateAll replaces the word with 0x1.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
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
            // Reports any variable id as set; nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags only; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

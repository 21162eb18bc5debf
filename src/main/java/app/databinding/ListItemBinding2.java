/*
 * Concrete binding for a list row with a left image, right text and two description texts inside a
 * RelativeLayout root. The public constructor has mapBindings fill five slots, and the private
 * constructor casts them into InfoRowBinding. The dirty flag is the only state: invalidateAll sets
 * it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ListItemBinding2 extends InfoRowBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the four ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right_text, 1);
        sViewsWithIds.put(R.id.left_image, 2);
        sViewsWithIds.put(R.id.descr1, 3);
        sViewsWithIds.put(R.id.descr2, 4);
    }
    // dirty flag
    public long dirtyFlags = -1L;

    public ListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow InfoRowBinding's parameter order: descr1 at slot 3 goes first and
        // right_text at slot 1 goes last.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2],
                (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the row marked dirty with a rebind scheduled until executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

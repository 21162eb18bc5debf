/*
 * Binds a layout that has no binding variables. The constructor collects three views with
 * mapBindings and passes an EditText and a TextView to InputRowBinding. After that, the dirty flag
 * only tracks whether a rebind is pending: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class CommentInputBinding extends InputRowBinding {

    /**
     * Maps view ids to slots in the array mapBindings returns. The submit button lands in slot 1
     * and the edit text in slot 2. Slot 0 has no entry here and holds the RelativeLayout the
     * constructor untags.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.comment_submit_btn, 1);
        viewIdIndexes.put(R.id.comment_edit_text, 2);
    }

    /**
     * -1L sets every bit, so hasPendingBindings answers true from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public CommentInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private CommentInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EditText) bindings[2],
                (TextView) bindings[1]
        );

        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Wires the views of a layout to LineEditorBinding. The constructor collects ten slots through
 * mapBindings and the id table and passes the views, cast to their types, in the superclass's
 * parameter order. There are no binding variables, so setVariable, onFieldChange and
 * executeBindings change no view. The dirty flag only records that a rebind was requested, until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.LineView;

public class ShareContentBinding2 extends LineEditorBinding {

    /**
     * The numbers are slots in the ten-entry array from mapBindings. For example,
     * R.id.tv_share_content at 9 becomes the EditText passed as the seventh argument. Slot 0 has
     * no id entry here and holds the RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.share_content_top_layout, 1);
        viewIdIndexes.put(R.id.tv_share_time, 2);
        viewIdIndexes.put(R.id.tv_share_title, 3);
        viewIdIndexes.put(R.id.share_content_bottom_layout, 4);
        viewIdIndexes.put(R.id.lv_line, 5);
        viewIdIndexes.put(R.id.tv_share_title_foot, 6);
        viewIdIndexes.put(R.id.bottom_foot_appname, 7);
        viewIdIndexes.put(R.id.bottom_foot_appndescr, 8);
        viewIdIndexes.put(R.id.tv_share_content, 9);
    }

    /**
     * -1L sets every bit, so hasPendingBindings answers true from construction until
     * executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public ShareContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndexes));
    }

    private ShareContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[7],
                (TextView) bindings[8],
                (RelativeLayout) bindings[0],
                (LineView) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[1],
                (EditText) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[6]
        );

        // Clears the binding tag mapBindings read on container. setRootTag then links the root
        // view back to this binding, and invalidateAll queues the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is used. requestRebind schedules executeBindings, which here just
                // resets the flag.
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
        // No view depends on a variable, so a pass only clears the flag, under the same lock that
        // invalidateAll and hasPendingBindings take.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

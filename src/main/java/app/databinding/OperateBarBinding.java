/*
 * Binds an operate bar layout whose root is a RelativeLayout: six views are found by id with
 * mapBindings and passed to ItemVerseBinding, and a first bind is requested. There are no
 * variables, so binding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class OperateBarBinding extends ItemVerseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 6 by id; slot 0 is the root.
        viewIdMap.put(R.id.operate_right_layout, 1);
        viewIdMap.put(R.id.comment_btn, 2);
        viewIdMap.put(R.id.like_btn, 3);
        viewIdMap.put(R.id.share_btn, 4);
        viewIdMap.put(R.id.comment_num, 5);
        viewIdMap.put(R.id.amen_btn, 6);
    }

    public  long dirtyFlags = 0xffffffffffffffffL;

    public OperateBarBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Seven slots: the root plus six mapped ids; a missing id leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private OperateBarBinding(
        DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        // Slot 6 (amen_btn) is passed first and slot 1 (operate_right_layout) fifth, so the order
        // follows ItemVerseBinding's parameters, not viewIdMap.
        super(bindingComponent, root, 0, (TextView) bindings[6], (ImageView) bindings[2], (TextView) bindings[5], (ImageView) bindings[3], (FrameLayout) bindings[1], (ImageView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's own layout tag is cleared just above, and here it is tagged with this binding
        // instead.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Every variable id is reported as set though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

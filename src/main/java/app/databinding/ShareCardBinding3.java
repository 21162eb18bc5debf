/*
 * Binds a share card layout whose root is a RelativeLayout: eight image and text views are found
 * by id, passed to ShareCardBindingBase2 and a first bind is requested. Nothing is bound to them
 * here, so executeBindings only clears the dirty flag.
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

public class ShareCardBinding3 extends ShareCardBindingBase2 {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 8 by id, slot 0 for the root.
        viewIdMap.put(R.id.iv_share_border, 1);
        viewIdMap.put(R.id.tv_share_date, 2);
        viewIdMap.put(R.id.tv_share_title, 3);
        viewIdMap.put(R.id.tv_share_content, 4);
        viewIdMap.put(R.id.tv_share_footer, 5);
        viewIdMap.put(R.id.iv_share_icon, 6);
        viewIdMap.put(R.id.tv_share_app, 7);
        viewIdMap.put(R.id.tv_share_google, 8);
    }

    /**
     * Read and written under synchronized(this); nonzero means hasPendingBindings returns true.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;

    public ShareCardBinding3(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Nine slots: root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ShareCardBinding3(
        DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        // Arguments follow ShareCardBindingBase2's order, e.g. bindings[1] (iv_share_border) first
        // and bindings[3] (tv_share_title) last.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after its own layout tag was cleared above.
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
     * Claims every variable id without keeping it.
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

    /**
     * Clears pending bits; no view is changed.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

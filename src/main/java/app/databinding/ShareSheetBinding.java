/*
 * Binds a share sheet whose FrameLayout root holds a back area, several share-target rows, a
 * download row with its own icon and text, and a more row. The constructor maps the inflated views
 * into ten slots. It passes slots 1 to 9 to LinearListBinding in that class's parameter order and
 * keeps slot 0 in mRoot. With no variables or observed fields, executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class ShareSheetBinding extends LinearListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // back_area is cast to a plain View in the constructor, so any view type fits its slot.
        // The other casts must match the types in the layout.
        sViewsWithIds.put(R.id.back_area, 1);
        sViewsWithIds.put(R.id.ll_share_whatsapp, 2);
        sViewsWithIds.put(R.id.ll_share_facebook, 3);
        sViewsWithIds.put(R.id.ll_share_instagram, 4);
        sViewsWithIds.put(R.id.ll_share_messager, 5);
        sViewsWithIds.put(R.id.ll_share_download, 6);
        sViewsWithIds.put(R.id.download_icon, 7);
        sViewsWithIds.put(R.id.download_text, 8);
        sViewsWithIds.put(R.id.ll_share_more, 9);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mRoot;

    public ShareSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ShareSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[7], (TextView) bindings[8],
                (LinearLayout) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[4],
                (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[2]);
        // The root is kept here rather than in the superclass. Its tag is cleared so that only the
        // binding stored by setRootTag stays on it.
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id while storing nothing, since this layout declares no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

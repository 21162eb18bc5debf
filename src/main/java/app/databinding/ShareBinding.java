/*
 * Concrete binding for a share sheet with an edit-image row, a divider line, and targets for
 * several messaging apps, download and more. The public constructor has mapBindings resolve twelve
 * slots. The private constructor casts slots 1 to 11 into ShareBindingBase in that class's
 * parameter order. There are no variables, so invalidateAll, hasPendingBindings and
 * executeBindings share only the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ShareBinding extends ShareBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the LinearLayout root, so the ids take slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_share_edit_image, 1);
        sViewsWithIds.put(R.id.tv_share_edit, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.ll_share_whatsapp, 4);
        sViewsWithIds.put(R.id.ll_share_facebook, 5);
        sViewsWithIds.put(R.id.ll_share_instagram, 6);
        sViewsWithIds.put(R.id.ll_share_messager, 7);
        sViewsWithIds.put(R.id.ll_share_download, 8);
        sViewsWithIds.put(R.id.download_icon, 9);
        sViewsWithIds.put(R.id.download_text, 10);
        sViewsWithIds.put(R.id.ll_share_more, 11);
    }
    // dirty flag
    public long dirtyFlags = -1L;

    public ShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The download icon and text (slots 9 and 10) are passed first, and the edit text and
        // view_line (slots 2 and 3) last. Each cast must match the view type found in its slot.
        super(bindingComponent, root, 0, (ImageView) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[8],
                (LinearLayout) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[4],
                (TextView) bindings[2], (View) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 with a rebind scheduled; the first executeBindings resets it to
        // 0.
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

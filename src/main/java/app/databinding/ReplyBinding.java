/*
 * Concrete binding for a reply screen with a back button, a swipe-to-refresh reply list, pray and
 * reply info, and an input area with a name, a switch and a submit button. The public constructor
 * has mapBindings resolve fourteen slots. The private constructor casts slots 1 to 13 into
 * ActivityCommunityReplyBinding and keeps slot 0 as its own rootLayout field. There are no
 * variables, so the dirty flag is the only state: invalidateAll sets it and executeBindings clears
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bible.offline.lite.kjvbible.R;

public class ReplyBinding extends ActivityCommunityReplyBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 13; slot 0 is the FrameLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_reply_back, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_reply_list, 3);
        sViewsWithIds.put(R.id.ll_info_pray, 4);
        sViewsWithIds.put(R.id.tv_info_pray, 5);
        sViewsWithIds.put(R.id.iv_info_prayed, 6);
        sViewsWithIds.put(R.id.tv_info_reply, 7);
        sViewsWithIds.put(R.id.view_cancel, 8);
        sViewsWithIds.put(R.id.reply_layout, 9);
        sViewsWithIds.put(R.id.et_story_reply, 10);
        sViewsWithIds.put(R.id.tv_reply_name, 11);
        sViewsWithIds.put(R.id.switch_reply, 12);
        sViewsWithIds.put(R.id.tv_reply_submit, 13);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public ReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, et_story_reply is slot 10
        // and is passed first as the EditText, and view_cancel at slot 8 is passed last as a plain
        // View.
        super(bindingComponent, root, 0, (EditText) bindings[10], (ImageView) bindings[6], (ImageView) bindings[1],
                (LinearLayout) bindings[4], (LinearLayout) bindings[9], (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2], (SwitchCompat) bindings[12], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[13], (View) bindings[8]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's binding tag now that the view has been resolved and kept in
        // rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so a pending binding is reported until
        // executeBindings runs.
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

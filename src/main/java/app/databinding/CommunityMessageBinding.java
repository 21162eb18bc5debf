/*
 * Binds a community message layout rooted in a FrameLayout: the public constructor collects its
 * views by id with mapBindings, passes them to BaseCommunityBinding and requests a first bind. No
 * variables are bound, so the dirty-flag cycle only sets one bit and clears it again without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.MaxHeightRecyclerView;
import com.dradaza.bible.views.refreshlist.CommunityRefreshList;

public class CommunityMessageBinding extends BaseCommunityBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id gets a fixed slot from 1 to 8; slot 0 of the bindings array is left for the
        // root.
        viewIdMap.put(R.id.list, 1);
        viewIdMap.put(R.id.view_cancel, 2);
        viewIdMap.put(R.id.fl_community_message, 3);
        viewIdMap.put(R.id.iv_community_user, 4);
        viewIdMap.put(R.id.iv_community_dot, 5);
        viewIdMap.put(R.id.ll_community_share, 6);
        viewIdMap.put(R.id.tv_share_confusion, 7);
        viewIdMap.put(R.id.rv_story_message, 8);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    public  long dirtyFlags = 0xffffffffffffffffL;

    public CommunityMessageBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Nine slots: the root at index 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private CommunityMessageBinding(
        DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        // Casts read slots by their viewIdMap index, so bindings[3] is fl_community_message and
        // bindings[8] is rv_story_message; the argument order must follow the BaseCommunityBinding
        // constructor.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (CommunityRefreshList) bindings[1], (LinearLayout) bindings[6], (MaxHeightRecyclerView) bindings[8], (TextView) bindings[7], (RelativeLayout) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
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
     * Just resets the flags, which turns hasPendingBindings false; nothing is written to the
     * views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

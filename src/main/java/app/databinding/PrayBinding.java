/*
 * Locates eighteen views of the prayer detail layout by id, casts each to its type and gives them
 * to ActivityPrayBinding in slot order. The layout has no data expressions, so the binding's only
 * state is mDirtyFlags. Construction sets it through invalidateAll and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the prayer detail screen (second version): the prayer's steps with their points, the
 * check-in and share buttons.
 */
public class PrayBinding extends ActivityPrayBinding {

    /**
     * Slot numbers for mapBindings run 1 to 18, with slot 0 for the root. The three
     * pray_page_point ids take slots 12 to 14 and are cast to ColorPointView, and footer_layout is
     * last at 18.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amen_btn, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.day_text, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.copy_btn, 7);
        sViewsWithIds.put(R.id.checkin_frame, 8);
        sViewsWithIds.put(R.id.play_btn, 9);
        sViewsWithIds.put(R.id.pray_content_layout, 10);
        sViewsWithIds.put(R.id.pray_layer_layout, 11);
        sViewsWithIds.put(R.id.pray_page_point_1, 12);
        sViewsWithIds.put(R.id.pray_page_point_2, 13);
        sViewsWithIds.put(R.id.pray_page_point_3, 14);
        sViewsWithIds.put(R.id.pray_scroll, 15);
        sViewsWithIds.put(R.id.share_btn, 16);
        sViewsWithIds.put(R.id.title_text, 17);
        sViewsWithIds.put(R.id.footer_layout, 18);
    }

    public long mDirtyFlags = -1L;

    public PrayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the eighteen ids plus the root, and it must be one more than the highest slot (18
        // + 1) so every slot has an array entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    /**
     * bindings[0] is the root itself. Clearing its tag drops the layout tag that mapBindings used
     * to identify it, and setRootTag then stores this binding on the root so it can be found from
     * the view.
     */
    private PrayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.dradaza.bible.views.PrayLayerLayout) bindings[11]
            , (com.dradaza.bible.views.ColorPointView) bindings[12]
            , (com.dradaza.bible.views.ColorPointView) bindings[13]
            , (com.dradaza.bible.views.ColorPointView) bindings[14]
            , (com.dradaza.bible.views.PrayScrollView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock before asking for a rebind, so a rebind on another
     * thread sees the flag.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, because with no expressions there is nothing to write into views.
     * Clearing them makes hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

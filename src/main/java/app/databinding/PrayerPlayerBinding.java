/*
 * Finds the twenty-three views of the guided prayer layout by id and passes them, in slot order,
 * to PrayerPlayerBindingBase, where they become named fields. The layout binds no data, so the
 * rest of the class only keeps the mDirtyFlags cycle: set on construction, cleared on execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the guided prayer screen.
 */
public class PrayerPlayerBinding extends PrayerPlayerBindingBase {

    /**
     * Ids and base fields are matched only by slot. sub_title at 15 becomes referenceText,
     * sub_title_line_1 at 18 becomes startLine and sub_title_line_2 at 9 becomes endLine.
     * ll_thoughts at 10 fills llThoughts, and thoughts_input through thoughts_title at 19 to 22
     * fill the four thoughts fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_layout, 1);
        sViewsWithIds.put(R.id.amen_btn, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.card_input_complete, 4);
        sViewsWithIds.put(R.id.close_btn, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.content_text, 7);
        sViewsWithIds.put(R.id.copy_btn, 8);
        sViewsWithIds.put(R.id.sub_title_line_2, 9);
        sViewsWithIds.put(R.id.ll_thoughts, 10);
        sViewsWithIds.put(R.id.music_loading, 11);
        sViewsWithIds.put(R.id.next_btn, 12);
        sViewsWithIds.put(R.id.play_btn, 13);
        sViewsWithIds.put(R.id.reference_layout, 14);
        sViewsWithIds.put(R.id.sub_title, 15);
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.share_btn, 17);
        sViewsWithIds.put(R.id.sub_title_line_1, 18);
        sViewsWithIds.put(R.id.thoughts_input, 19);
        sViewsWithIds.put(R.id.thoughts_skip, 20);
        sViewsWithIds.put(R.id.thoughts_submit, 21);
        sViewsWithIds.put(R.id.thoughts_title, 22);
        sViewsWithIds.put(R.id.title_text, 23);
    }

    /**
     * Used as a bit set, of which only bit 0 is ever set.
     */
    public long mDirtyFlags = -1L;

    public PrayerPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the 23 ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private PrayerPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the base constructor's parameter order. bindings[9] and bindings[18]
        // are cast to plain View, and bindings[19] to EditText. Swapping two slots in the map
        // without swapping them here would either throw ClassCastException or hand a field the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.dradaza.bible.views.PrayScrollView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    /**
     * Always reports the variable as set and ignores it, as there is no variable to receive it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

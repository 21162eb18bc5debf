/*
 * Concrete binding for a layout with a CrossInputView, a RecyclerView and many image and text
 * views. The public constructor resolves the views by id into a 20-slot array, and the private one
 * hands them to CrossWordBindingBase positionally. Rebind state is a single dirty-flag word:
 * invalidateAll sets one bit, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view. Every access to mDirtyFlags is synchronized on the instance, so the set,
 * read and clear steps stay consistent across threads.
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
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.crossword.CrossInputView;

public class CrossWordPlayBinding extends CrossWordBindingBase {
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long mDirtyFlags;
    static {
        viewIdIndices.put(R.id.iv_bgm, 4);
        viewIdIndices.put(R.id.iv_cross_close, 1);
        viewIdIndices.put(R.id.fl_crossword_play_layout, 6);
        viewIdIndices.put(R.id.input, 19);
        viewIdIndices.put(R.id.iv_cross_last, 11);
        viewIdIndices.put(R.id.iv_cross_next, 13);
        viewIdIndices.put(R.id.iv_cross_succeed, 9);
        viewIdIndices.put(R.id.iv_succeed, 15);
        viewIdIndices.put(R.id.ll_cross_word_hint_layout, 7);
        viewIdIndices.put(R.id.ll_cross_word_succeed_layout, 14);
        viewIdIndices.put(R.id.rv_game, 5);
        viewIdIndices.put(R.id.tv_cross_hint, 10);
        viewIdIndices.put(R.id.tv_cross_hint_title, 8);
        viewIdIndices.put(R.id.tv_cross_name, 2);
        viewIdIndices.put(R.id.tv_cross_return, 17);
        viewIdIndices.put(R.id.tv_cross_show, 12);
        viewIdIndices.put(R.id.tv_cross_succeed_time, 16);
        viewIdIndices.put(R.id.tv_cross_time, 3);
        viewIdIndices.put(R.id.tv_next_level, 18);
    }

    /**
     * mapBindings walks the root's hierarchy and fills an array of 20 slots, one more than the
     * highest index 19, before the private constructor unpacks it.
     */
    public CrossWordPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIdIndices));
    }

    private CrossWordPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, such as slot 6 for the FrameLayout
        // fl_crossword_play_layout and slot 19 for the CrossInputView input, in the order the base
        // constructor's parameters expect.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (CrossInputView) bindings[19],
               (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[13],
               (ImageView) bindings[9], (ImageView) bindings[15], (LinearLayout) bindings[7],
               (LinearLayout) bindings[14], (RecyclerView) bindings[5], (TextView) bindings[10],
               (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[17],
               (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[18]
               );
        // Every bit is set until invalidateAll below narrows the word to the single full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the tag that was read during mapping; setRootTag then associates this binding with
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, so hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write atomic against executeBindings clearing the flags from another
        // thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as 0x1 after invalidateAll, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and reports it as handled without storing anything.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observed field exists whose change
        // could be recorded.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; this pass writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Root FrameLayout from slot 0, assigned after the base constructor has run.
     */
    @NonNull
    public final FrameLayout rootLayout;
}

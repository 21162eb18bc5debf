/*
 * Binds a scrolling hub screen and applies one computed value: the top padding of its inner
 * LinearLayout, set to the status bar height plus a 15-unit offset. The constructor maps 17 slots,
 * casts fifteen id-addressed views into ScrollContentBinding fields, keeps the inner layout as
 * mboundView1 and requests a rebind. executeBindings then snapshots and clears the dirty mask and
 * sets the padding when bit 0x1 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.RoundImageView;

import util.DensityUtils;
import util.StatusBarUtils;

public class FragmentStudyHubBinding extends ScrollContentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 2 because slots 0 and 1 hold the root ScrollView and the inner
        // LinearLayout, which are not looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_topic_layout, 2);
        sViewsWithIds.put(R.id.tv_words_title, 3);
        sViewsWithIds.put(R.id.rv_words, 4);
        sViewsWithIds.put(R.id.tv_plan_title, 5);
        sViewsWithIds.put(R.id.ll_select_plan, 6);
        sViewsWithIds.put(R.id.iv_select_plan, 7);
        sViewsWithIds.put(R.id.tv_select_plan, 8);
        sViewsWithIds.put(R.id.ll_plan_list, 9);
        sViewsWithIds.put(R.id.tv_games_title, 10);
        sViewsWithIds.put(R.id.ll_quiz_enter, 11);
        sViewsWithIds.put(R.id.tv_quiz_enter, 12);
        sViewsWithIds.put(R.id.tv_quiz_enter_hint, 13);
        sViewsWithIds.put(R.id.ll_crossword_enter, 14);
        sViewsWithIds.put(R.id.tv_crossword_enter, 15);
        sViewsWithIds.put(R.id.tv_crossword_enter_hint, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * The constructor's invalidateAll sets the mask to 0x1, which is the bit executeBindings tests
     * before applying the padding.
     */
    public long mDirtyFlags = -1L;

    public FragmentStudyHubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentStudyHubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Kept as a field because executeBindings sets its top padding; its tag is cleared after
        // mapping.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared inside the lock, so an invalidateAll that lands after the
        // copy leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x1 was dirty, which only invalidateAll and the initial -1 set. For
        // example, a status bar height of 72 and dp2px(15f) returning 30 give a top padding of
        // 102.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, (StatusBarUtils.getStatusBarHeight() + DensityUtils.dp2px((float) 15)));
        }
    }
}

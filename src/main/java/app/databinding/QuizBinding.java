/*
 * Finds twelve views of the quiz question layout by id, casts them and gives them to
 * HomeTabsBinding2 in slot order. Nothing in the layout is bound to data, so the class otherwise
 * only keeps mDirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the quiz question screen: the question pager, its answers and the next button.
 */
public class QuizBinding extends HomeTabsBinding2 {

    /**
     * Slots run 1 to 12 with the root at 0. count_down_view_mill is 5 and count_down_view_min is
     * 6, so the TextView casts at 5 and 6 take them in that order, and content_viewpager at 3 is
     * the ViewPager2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.confirm_btn, 2);
        sViewsWithIds.put(R.id.content_viewpager, 3);
        sViewsWithIds.put(R.id.count_down_layout, 4);
        sViewsWithIds.put(R.id.count_down_view_mill, 5);
        sViewsWithIds.put(R.id.count_down_view_min, 6);
        sViewsWithIds.put(R.id.error_count_1, 7);
        sViewsWithIds.put(R.id.error_count_2, 8);
        sViewsWithIds.put(R.id.count_text, 9);
        sViewsWithIds.put(R.id.skip_btn, 10);
        sViewsWithIds.put(R.id.skip_count_view, 11);
        sViewsWithIds.put(R.id.container, 12);
    }

    public long mDirtyFlags = -1L;

    public QuizBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private QuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // confirm_btn at 2 and skip_btn at 10 are cast to FrameLayout rather than a button class,
        // and skip_count_view at 11 to ImageTextView. Any change to those views' types in the
        // layout must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dradaza.bible.views.ImageTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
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

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings write them with.
     */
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a layout that has no data variables. It finds 28 views by id, plus a NestedScrollView
 * root, and hands them, cast to their declared types, to FragmentPagerHomeCardImageBinding. The
 * public constructor lets mapBindings fill a 29-slot array, and the private one casts the slots,
 * clears a layout tag, stores the binding on the root and calls invalidateAll. After that the only
 * state is mDirtyFlags, read and written under the instance lock: invalidateAll sets bit 0 and
 * schedules a rebind, and executeBindings clears the flags without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class HomeFragmentBindingImpl extends FragmentPagerHomeCardImageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this id order, 1 to 28, but the super-constructor takes the slots in
        // a different order. For example, fl_home_checkin is slot 5 and is the first view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.ll_home_card_top, 2);
        sViewsWithIds.put(R.id.tv_home_time, 3);
        sViewsWithIds.put(R.id.tv_head_line, 4);
        sViewsWithIds.put(R.id.fl_home_checkin, 5);
        sViewsWithIds.put(R.id.iv_home_checkin_btn, 6);
        sViewsWithIds.put(R.id.iv_home_checkin_circle, 7);
        sViewsWithIds.put(R.id.ll_copy_share_layout, 8);
        sViewsWithIds.put(R.id.iv_home_share, 9);
        sViewsWithIds.put(R.id.iv_home_copy, 10);
        sViewsWithIds.put(R.id.tv_home_one_day_content, 11);
        sViewsWithIds.put(R.id.tv_home_one_day_title, 12);
        sViewsWithIds.put(R.id.ll_home_card_bottom, 13);
        sViewsWithIds.put(R.id.tv_home_pray_hint, 14);
        sViewsWithIds.put(R.id.fl_home_pray, 15);
        sViewsWithIds.put(R.id.goto_pray_btn_layout, 16);
        sViewsWithIds.put(R.id.pray_text_layout, 17);
        sViewsWithIds.put(R.id.goto_pray_btn, 18);
        sViewsWithIds.put(R.id.goto_pray_finish, 19);
        sViewsWithIds.put(R.id.ll_home_quiz, 20);
        sViewsWithIds.put(R.id.iv_home_quiz, 21);
        sViewsWithIds.put(R.id.tv_home_quiz, 22);
        sViewsWithIds.put(R.id.ll_home_bible_enter, 23);
        sViewsWithIds.put(R.id.iv_home_bible_enter, 24);
        sViewsWithIds.put(R.id.tv_home_bible_enter, 25);
        sViewsWithIds.put(R.id.ll_home_search, 26);
        sViewsWithIds.put(R.id.iv_home_search, 27);
        sViewsWithIds.put(R.id.tv_home_search, 28);
    }

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: slot 0 for the root and 28 for the ids in sViewsWithIds. If a listed id is
        // missing from the inflated layout, its slot stays null and that null is passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameter list. Slot 18 is cast to
        // TextView and passed third, and slot 0, the root, goes in twenty-first as a
        // NestedScrollView. A cast that no longer matches the layout fails with ClassCastException
        // as soon as the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (com.dradaza.bible.views.RoundLinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tag that mapBindings read, using the view held in rootView. setRootTag
        // then records this binding on the root under its own key, so the binding can be found
        // from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, so all superclass fields are assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x1L also replaces the all-ones start value of mDirtyFlags, so after
                // construction only bit 0 is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll has run since the last executeBindings. The
            // read holds the lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        synchronized(this) {
            // Resetting to 0 is what makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}

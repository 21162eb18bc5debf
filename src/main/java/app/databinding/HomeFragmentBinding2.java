/*
 * Binds the home screen, a NestedScrollView root holding several groups. A top card carries the
 * time, headline, check-in and copy/share controls, and a prayer card follows. Quiz, Bible and
 * search entries come next, and four FrameLayout containers hold plan, quick, devotion and voice
 * content. The static id map places 32 views in slots 1 to 32 of a 33-slot array, with slot 0
 * being the root. The private constructor casts each slot and hands it to HomeFragmentBindingBase
 * in that class's parameter order. The binding has no variables or observed fields, so the dirty
 * flag only tracks whether the initial binding pass has run.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.RoundLinearLayout;

public class HomeFragmentBinding2 extends HomeFragmentBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array built by mapBindings. For example,
        // R.id.fl_home_checkin goes to slot 5, which the constructor passes as the second
        // FrameLayout argument.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.plan_fragment_layout, 29);
        sViewsWithIds.put(R.id.quick_fragment_layout, 30);
        sViewsWithIds.put(R.id.devotion_fragment_layout, 31);
        sViewsWithIds.put(R.id.voice_fragment_layout, 32);
    }

    /**
     * Starts at -1 so that every bit reads dirty until invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 must stay one more than the highest slot in sViewsWithIds, or the array cannot hold
        // the last view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private HomeFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the superclass parameter list, not slot order, so adding or moving
        // a view means editing both lists. A cast that does not match the view's type in the
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[31], (FrameLayout) bindings[5],
                (FrameLayout) bindings[15], (TextView) bindings[18], (RelativeLayout) bindings[16],
                (ImageView) bindings[19], (ImageView) bindings[24], (ImageView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[21],
                (ImageView) bindings[27], (ImageView) bindings[9], (ImageView) bindings[1],
                (LinearLayout) bindings[8], (LinearLayout) bindings[23], (RoundLinearLayout) bindings[13],
                (LinearLayout) bindings[2], (LinearLayout) bindings[20], (LinearLayout) bindings[26],
                (FrameLayout) bindings[29], (FrameLayout) bindings[17], (FrameLayout) bindings[30],
                (NestedScrollView) bindings[0], (TextView) bindings[4], (TextView) bindings[25],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[14],
                (TextView) bindings[22], (TextView) bindings[28], (TextView) bindings[3],
                (FrameLayout) bindings[32]);
        // The root is read back through the scrollView field set by the superclass. Clearing its
        // tag removes the layout marker used during mapping, before setRootTag stores this binding
        // on it.
        this.scrollView.setTag(null);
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

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class FragmentHomeBinding extends HomeBindingBase {

    /**
     * Slot 0 is kept for the root, so the ids take slots 1 to 26. Changing a number here means
     * changing the matching index in the private constructor too.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.tv_home_time, 1);
        viewIdToIndex.put(R.id.iv_head_line, 2);
        viewIdToIndex.put(R.id.fl_home_checkin, 3);
        viewIdToIndex.put(R.id.iv_home_checkin_btn, 4);
        viewIdToIndex.put(R.id.iv_home_checkin_circle, 5);
        viewIdToIndex.put(R.id.ll_one_day_layout, 6);
        viewIdToIndex.put(R.id.tv_home_one_day_content, 7);
        viewIdToIndex.put(R.id.iv_home_share, 8);
        viewIdToIndex.put(R.id.iv_home_copy, 9);
        viewIdToIndex.put(R.id.tv_home_one_day_title, 10);
        viewIdToIndex.put(R.id.iv_home_one_day_title, 11);
        viewIdToIndex.put(R.id.ll_pray_hint, 12);
        viewIdToIndex.put(R.id.tv_home_pray_hint, 13);
        viewIdToIndex.put(R.id.fl_home_pray, 14);
        viewIdToIndex.put(R.id.goto_pray_btn, 15);
        viewIdToIndex.put(R.id.goto_pray_finish, 16);
        viewIdToIndex.put(R.id.tv_pray_to, 17);
    viewIdToIndex.put(R.id.ll_home_quiz, 18);
    viewIdToIndex.put(R.id.iv_home_quiz, 19);
    viewIdToIndex.put(R.id.tv_home_quiz, 20);
    viewIdToIndex.put(R.id.ll_home_bible_enter, 21);
    viewIdToIndex.put(R.id.iv_home_bible_enter, 22);
    viewIdToIndex.put(R.id.tv_home_bible_enter, 23);
    viewIdToIndex.put(R.id.ll_home_search, 24);
    viewIdToIndex.put(R.id.iv_home_search, 25);
    viewIdToIndex.put(R.id.tv_home_search, 26);
    }

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 is one root slot plus the 26 mapped ids. mapBindings walks the root and
        // returns an array of that size, which goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, viewIdToIndex));
    }
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. The cast order must match the base
        // constructor's parameters by position: slot 3 (fl_home_checkin) goes first as a
        // FrameLayout, and slot 1 (tv_home_time) is the second-to-last TextView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later. This comes
        // after the tag on the root ScrollView in slot 0 has been cleared.
        setRootTag(root);
        // The field initializer ran when super returned and set every bit; invalidateAll narrows
        // the flag to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings take, so their
        // reads and resets of the flag do not interleave.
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
        return false;
    }

    /**
     * Only resets the flag, because this binding has no variable to copy into views. After
     * construction, mDirtyFlags goes from 0x1 to 0 here, and hasPendingBindings then returns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

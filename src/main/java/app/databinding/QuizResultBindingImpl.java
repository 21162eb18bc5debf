/*
 * Finds the thirteen views of a quiz result layout by id and hands them to BaseReadTitleBinding.
 * The RelativeLayout root has its tag reset but is not stored. There are no variables or observed
 * fields, so invalidateAll marks one pending pass and executeBindings simply clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class QuizResultBindingImpl extends BaseReadTitleBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots: the root at 0 and views 1 to 13 from these ids. A new id would
        // take slot 14 and require the size passed to mapBindings to rise to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.success_bottom_layout, 3);
        sViewsWithIds.put(R.id.play_again_btn, 4);
        sViewsWithIds.put(R.id.return_or_next_btn, 5);
        sViewsWithIds.put(R.id.faild_bottom_layout, 6);
        sViewsWithIds.put(R.id.watch_ad_tips, 7);
        sViewsWithIds.put(R.id.resurgence_btn, 8);
        sViewsWithIds.put(R.id.try_again_btn, 9);
        sViewsWithIds.put(R.id.pass_or_fail_image, 10);
        sViewsWithIds.put(R.id.pass_or_fail_text, 11);
        sViewsWithIds.put(R.id.pass_or_fail_descr1, 12);
        sViewsWithIds.put(R.id.pass_or_fail_descr2, 13);
    }

    public QuizResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }
    private QuizResultBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow alphabetical order of the ids, not slot order: faild_bottom_layout
        // (slot 6) comes third, and watch_ad_tips (slot 7) comes last.
        super(bindingComponent, view, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, and it means a full rebind is pending;
                // hasPendingBindings reports it until executeBindings zeroes the flags.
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
        // No variables exist, so any id is reported as set and nothing is stored.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

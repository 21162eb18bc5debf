/*
 * Binds a layout that has no data variables. mapBindings locates six views by id plus the
 * LinearLayout root, and they are passed, cast, to PlanCardBinding. The public constructor builds
 * the 7-slot array and the private one consumes it, clears a layout tag, stores the binding on the
 * root and schedules a first pass. After that, mDirtyFlags, guarded by the instance lock, is the
 * only state: invalidateAll sets it to bit 0 and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class TodayDevotionBindingImpl extends PlanCardBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 6, and slot 0 holds the root, so the array has 7 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.today_devotion_title, 1);
        sViewsWithIds.put(R.id.cover_layout, 2);
        sViewsWithIds.put(R.id.iv_today_devotion_icon, 3);
        sViewsWithIds.put(R.id.tv_today_devotion_title, 4);
        sViewsWithIds.put(R.id.tv_today_devotion_like_num, 5);
        sViewsWithIds.put(R.id.tv_today_devotion_content, 6);
    }

    public TodayDevotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TodayDevotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to fit PlanCardBinding's parameters. Slot 2 goes first, and
        // the root, slot 0, goes last as a LinearLayout. A cast that does not match the layout
        // fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.dradaza.bible.views.RoundImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag on contentLayout, a PlanCardBinding field. setRootTag then attaches this
        // binding to root under its own key.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is scheduled only after every superclass field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags, so after construction only bit
                // 0 is set until executeBindings clears it.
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

    @Override
    public void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}

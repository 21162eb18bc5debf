/*
 * Wires a ScrollView-rooted check-in screen whose seventeen views are found by id and handed to
 * CheckinBindingBase's constructor. The public constructor walks the view tree once with
 * mapBindings. The private one casts each array slot to its widget type and passes it on, then
 * invalidateAll schedules a rebind. Nothing is bound from variables, so executeBindings only
 * clears the dirty flag, and hasPendingBindings turns false after it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class CheckinBinding2 extends CheckinBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array; slot 0 is reserved for the root, so the
        // ids take slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.iv_checkin_back, 2);
        sViewsWithIds.put(R.id.iv_checkin_share, 3);
        sViewsWithIds.put(R.id.tv_checkin_title, 4);
        sViewsWithIds.put(R.id.tv_checkin_date, 5);
        sViewsWithIds.put(R.id.iv_checkin_last, 6);
        sViewsWithIds.put(R.id.iv_checkin_next, 7);
        sViewsWithIds.put(R.id.rv_checkin_date, 8);
        sViewsWithIds.put(R.id.iv_checkin_mood, 9);
        sViewsWithIds.put(R.id.tv_checkin_no_thoughts, 10);
        sViewsWithIds.put(R.id.tv_checkin_open_pray, 11);
        sViewsWithIds.put(R.id.ll_checkin_thoughts, 12);
        sViewsWithIds.put(R.id.ll_checkin_day, 13);
        sViewsWithIds.put(R.id.ll_checkin_night, 14);
        sViewsWithIds.put(R.id.tv_checkin_do_you_know_layout, 15);
        sViewsWithIds.put(R.id.tv_checkin_do_you_know_textview, 16);
        sViewsWithIds.put(R.id.tv_checkin_return, 17);
    }

    public CheckinBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 18 slots, the root plus 17 ids; because sIncludes is null, no
        // included layouts are expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CheckinBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 (content_layout)
        // comes first, but slot 6 (iv_checkin_last) comes third. Moving an id in sViewsWithIds
        // therefore means changing these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above, and here the root is tagged with this
        // binding so the binding can be found from the view.
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x1 and requests a rebind.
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
            // Reads under the same lock that invalidateAll and executeBindings use, so a 64-bit
            // write from another thread is never seen half done.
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

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flag to 0, and it stays there
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a layout that has no data variables. mapBindings locates seven FrameLayout/ImageView pairs
 * and an opacity SeekBar by id, and the private constructor passes them, cast, to
 * ColorPickerBinding. It then tags the root and schedules a first pass. After construction the
 * only state is mDirtyFlags, which is read and written under the instance lock: invalidateAll sets
 * it and asks for a rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class ColorPickerBindingImpl extends ColorPickerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these 15 ids fill slots 1 to 15 and the array needs 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_color_1, 1);
        sViewsWithIds.put(R.id.edit_color_1_gou, 2);
        sViewsWithIds.put(R.id.edit_color_2, 3);
        sViewsWithIds.put(R.id.edit_color_2_gou, 4);
        sViewsWithIds.put(R.id.edit_color_3, 5);
        sViewsWithIds.put(R.id.edit_color_3_gou, 6);
        sViewsWithIds.put(R.id.edit_color_4, 7);
        sViewsWithIds.put(R.id.edit_color_4_gou, 8);
        sViewsWithIds.put(R.id.edit_color_5, 9);
        sViewsWithIds.put(R.id.edit_color_5_gou, 10);
        sViewsWithIds.put(R.id.edit_color_6, 11);
        sViewsWithIds.put(R.id.edit_color_6_gou, 12);
        sViewsWithIds.put(R.id.edit_color_7, 13);
        sViewsWithIds.put(R.id.edit_color_7_gou, 14);
        sViewsWithIds.put(R.id.edit_color_opcaity_sb, 15);
    }

    public ColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-entry array with the root and
        // each view whose id is in sViewsWithIds. The layout has no included layouts, so null is
        // passed for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable local fields. Each cast must match the view type the layout
        // gives that id, or construction fails with ClassCastException. Arguments follow
        // ColorPickerBinding's parameter order, e.g. slots 1 and 2 are the first frame and its
        // image.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.SeekBar) bindings[15]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared above after mapBindings used it. setRootTag then
        // attaches this binding to the root under its own key, so the binding can be looked up
        // from the view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with bit 0 and schedules
        // executeBindings.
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
            // Any set bit counts as pending. The read holds the same lock as the writers, so it
            // sees a change made by invalidateAll on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as
        // accepted.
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

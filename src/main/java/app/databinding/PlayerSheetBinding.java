/*
 * Binds a playback sheet with a title include, a RecyclerView, a header with an image and a
 * description, start and add buttons and a bottom player area, all under a CoordinatorLayout root.
 * mapBindings fills an 11-slot array from sIncludes and sViewsWithIds, with the title include's
 * binding in slot 1. The constructor passes the slots to the superclass, makes includedRow a child
 * of this binding and invalidates both. Later calls to invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each reach includedRow too, and change notices from the
 * included binding come in through onFieldChange as local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bible.offline.lite.kjvbible.R;

public class PlayerSheetBinding extends FragmentPlanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 11 matches mapBindings. The title_layout include is a child of slot 0 and
        // fills slot 1, so plain view ids start at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.image_and_descr, 4);
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.head_descr, 6);
        sViewsWithIds.put(R.id.btn_layout, 7);
        sViewsWithIds.put(R.id.start_playing_btn, 8);
        sViewsWithIds.put(R.id.add_list_btn, 9);
        sViewsWithIds.put(R.id.bottom_player_layout, 10);
    }

    // bit 0: included title layout changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public PlayerSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlayerSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed local field, the included binding. The title binding from slot
        // 1 is the last argument, and start_playing_btn from slot 8 comes after the RecyclerView
        // from slot 2, so the order follows the superclass parameters, not the slots.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.dradaza.bible.views.RoundImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (app.databinding.TitleLayoutBinding) bindings[1]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setContainedBinding(this.includedRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright drops any earlier 0x1. includedRow is then invalidated, so
                // it has pending work when executeBindings reaches it.
                mDirtyFlags = 0x2L;
        }
        includedRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in includedRow counts as pending for this binding.
        if (includedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((app.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(app.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 on the included binding marks bit 0x1 and asks for a rebind by returning
        // true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedRow);
    }
}

/*
 * Binds a layout whose root LinearLayout holds pointContainer, which includes title_layout, plus
 * three views found by id. Construction maps six slots, hands the button, RecyclerView, TextView
 * and included TitleLayoutBinding to ButtonListBinding, links the include as a contained binding
 * and requests a first rebind. The one observed local field is the include. Its change events set
 * bit 0x1, invalidateAll sets 0x2 and invalidates the include, and executeBindings clears the
 * flags and brings the include up to date. The lifecycle owner and pending state are passed
 * through to the include as well.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bible.offline.lite.kjvbible.R;

public class FragmentPointBinding extends ButtonListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: root at 0, pointContainer at 1, the included title_layout binding
        // at 2, and the id-mapped views at 3 to 5. The include is registered under slot 1 because
        // it sits inside that view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"title_layout"},
            new int[] {2},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.point_num, 3);
        sViewsWithIds.put(R.id.get_point_btn, 4);
        sViewsWithIds.put(R.id.point_detail_view, 5);
    }
    @NonNull
    public final android.widget.FrameLayout pointContainer;

    public FragmentPointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, reserving local field 0 for the included binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (TitleLayoutBinding) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.pointContainer = (android.widget.FrameLayout) bindings[1];
        this.pointContainer.setTag(null);
        // Links includedLayout to this binding as its container, so the include's rebind requests
        // go through this binding.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so a full refresh covers its views. mDirtyFlags becomes
        // exactly 0x2, which drops any pending 0x1.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller that waits for false
        // also waits for the included title layout.
        if (includedLayout.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(TitleLayoutBinding IncludedLayout, int fieldId) {
        // Only fieldId 0, a change of the whole include, marks bit 0x1 and returns true; for
        // example, flags 0x2 become 0x3. Any other fieldId returns false and leaves the flags
        // alone.
        switch (fieldId) {
            case 0 :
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
        // Flags are cleared first, and then the include's pending bindings run; this binding
        // writes no views of its own.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to the include, so both bindings use one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Binds a small layout with a number TextView, a unit TextView and an included title layout, all
 * under a ConstraintLayout root. mapBindings fills four slots from sIncludes and sViewsWithIds:
 * slot 0 is the root, slot 1 the included binding, and slots 2 and 3 the two texts. The parent
 * keeps only a dirty bit mask and forwards invalidation, pending checks, the lifecycle owner and
 * execution to includedRow, so callers can treat both as one binding.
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

public class SecondUnitBinding extends ItemTitleTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root, the include in slot 1 and the two ids in sViewsWithIds. This size,
        // both tables and the count passed to mapBindings must agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_num, 2);
        sViewsWithIds.put(R.id.second_unit, 3);
    }

    // bit 0: included title layout changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public SecondUnitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SecondUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 covers the included binding, which reaches onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (app.databinding.TitleLayoutBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Ties includedRow to this binding, so its rebinds are driven from here.
        setContainedBinding(this.includedRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces all bits, so a pending 0x1 set by onChangeTitleLayout is dropped.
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
        // Other field ids on the included binding return false and leave mDirtyFlags unchanged.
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

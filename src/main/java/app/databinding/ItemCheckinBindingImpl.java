/*
 * Binds a layout with two Buttons and an included title_layout, and keeps the outer and included
 * bindings in step. mapBindings fills a 4-slot array, using sIncludes for the include and
 * sViewsWithIds for the buttons. The private constructor then registers the included binding as
 * contained. mDirtyFlags holds this binding's own state under the instance lock, while
 * invalidation, pending checks, the lifecycle owner and execution are each forwarded to
 * headerBinding as well.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class ItemCheckinBindingImpl extends ButtonBarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root in slot 0, the include in slot 1, and the buttons in slots 2 and 3.
        // setIncludes records that the root (slot 0) holds one title_layout include whose binding
        // goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_checkin, 2);
        sViewsWithIds.put(R.id.btn_invite, 3);
    }

    public ItemCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes mapBindings create the included layout's binding and put it in
        // slot 1, instead of a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the included binding, so localFieldId 0 in onFieldChange
        // refers to it.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (TitleLayoutBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Links the included binding to this one, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so one call marks both bindings. This binding's own flag is
        // 0x2L, the full-rebind bit.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings below is
        // what runs it.
        if (headerBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call the include would keep its previous lifecycle owner, or none.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // local field 0 is the included header binding
            case 0 : {
                return onChangeHeader((TitleLayoutBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeHeader(TitleLayoutBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        // Sets bit 0 to record that the include changed. Returning true tells
                        // ViewDataBinding that the change was handled and a rebind should be
                        // requested.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first under the lock, and the include's bindings run after the
        // lock is released. A change raised during that run therefore sets fresh bits instead of
        // being wiped.
        executeBindingsOn(headerBinding);
    }
    // bit 0 (0x1L): header binding changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}

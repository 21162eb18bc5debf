/*
 * Binds a layout whose root FrameLayout wraps a LinearLayout holding an included title layout,
 * together with a list and a bottom player frame, and hands these to RecyclerFrameBinding.
 * mapBindings fills five slots from the static tables and the private constructor casts them. The
 * included title binding, held in includedLayout, is linked so that invalidation, pending checks,
 * lifecycle updates and execution all reach it. Dirty state lives in mDirtyFlags under this
 * object's lock; with no variables, it records only a full rebind or a change in the title
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

/**
 * Binding for a FrameLayout root that wraps a LinearLayout, with an included title_layout and a
 * list, plus a bottom player frame.
 */
public class BottomPlayerBinding extends RecyclerFrameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root frame is 0, the inner LinearLayout is 1, the title binding is 2,
        // and the views are 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include's parent is the LinearLayout at slot 1, not the root, so the first argument
        // is 1.
        sIncludes.setIncludes(1, new String[]{"title_layout"}, new int[]{2}, new int[]{R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.bottom_player_layout, 4);
    }

    /**
     * The int -1 widens to a long with all bits set, the same as -1L.
     */
    public long mDirtyFlags = -1;
    /**
     * The root frame from slot 0, kept for direct access; the base class does not receive it.
     */
    @NonNull
    public final FrameLayout mRoot;

    /**
     * mapBindings walks the root once and returns the five-slot array used below.
     */
    public BottomPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes slot 4, the bottom player frame, before slot 3, the list, and then the title
        // binding from slot 2.
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (RecyclerView) bindings[3],
                (TitleLayoutBinding) bindings[2]);
        // The root is kept as a field, while the inner LinearLayout only has its tag cleared.
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Links the included title binding so its rebinds run through this binding.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; 0x1 is set by included-layout changes.
            mDirtyFlags = 2L;
        }
        this.includedLayout.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding also counts, even when this binding's own flags are
        // clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id reports success without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this lifecycle owner.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding; no other field is tracked.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLayout((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedLayout
            (TitleLayoutBinding IncludedLayout, int
                    fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // A change in the included binding sets bit 0x1.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one specific property of the title binding does not mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing first, under the lock, keeps a change made during the included rebind from
            // being lost.
            mDirtyFlags = 0;
        }
        // The included layout binds after the flags are cleared and outside the lock.
        executeBindingsOn(includedLayout);
    }
}

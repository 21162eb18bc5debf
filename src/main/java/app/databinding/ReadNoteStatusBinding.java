/*
 * Maps a root holding one included title binding and two views, then hands them to the superclass,
 * which exposes the include as includedLayout. The include is registered with setContainedBinding
 * before invalidateAll runs. Every later call here (invalidate, pending check, lifecycle owner,
 * execute) is passed on to the include, so both act as one unit. Change reports from the include
 * arrive through onFieldChange and mark this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bible.offline.lite.kjvbible.R;

/**
 * Binding for a LinearLayout root with an included title_layout, a status label and a
 * ToggleButton.
 */
public class ReadNoteStatusBinding extends ToggleBinding {

    /**
     * Tells mapBindings which slots hold included layouts, so slot 1 receives a TitleLayoutBinding
     * rather than a plain View.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root is 0, the included title binding is 1, and the views are 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly in the root, so its parent index is 0.
        sIncludes.setIncludes(0, new String[]{"title_layout"}, new int[]{1}, new int[]{R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.open_status_text, 2);
        sViewsWithIds.put(R.id.readnote_open_status_swtich, 3);
    }

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public ReadNoteStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the highest slot, 3, plus one, and matches the size given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReadNoteStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 covers the included binding, watched as field 0.
        super(bindingComponent, root, 1, (TextView) bindings[2], (ToggleButton) bindings[3],
                (TitleLayoutBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the included binding so it rebinds through this binding.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; 0x1 is reserved for included-layout changes.
            mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, so both rebind after invalidateAll.
        this.includedLayout.invalidateAll();
        // requestRebind comes after both bindings are marked dirty, so the scheduled pass already
        // finds the include dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored; true is returned for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding follows the same lifecycle.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when the whole include changed; a change to one of its properties leaves
     * the flags alone and returns false.
     */
    private boolean onChangeIncludedLayout
    (TitleLayoutBinding IncludedLayout, int
            fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // Any change in the included binding marks bit 0x1 dirty.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * One execute pass covers this binding and the include together.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are reset under the lock before the included layout binds outside it.
        executeBindingsOn(includedLayout);
    }
}

/*
 * Connects the common frame layout to ImageContainerBinding, including a nested title bar binding.
 * mapBindings uses the include table to create a binding for title_layout in slot 4 and the id
 * table for slots 1 to 3; the constructor then registers the title binding as contained.
 * Invalidation, pending checks, the lifecycle owner and bind passes are all forwarded to that
 * nested binding, so the title bar refreshes whenever this frame does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the common screen frame: the content frame, the loading image and the included title
 * bar.
 */
public class LoadingBinding extends ImageContainerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root at 0, three id-mapped views at 1 to 3 and the include at
        // 4. setIncludes with index 0 declares that the include sits inside the root.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title_layout"},
            new int[] {4},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.loading_layout, 3);
    }

    public long mDirtyFlags = -1L;

    public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included toolbar binding, which
        // is the range onFieldChange accepts.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (TitleLayoutBinding) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Links the include to this binding, so its rebind requests and changes are routed through
        // the parent.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (0x2) stands for a full rebind and is kept apart from bit 0, which
            // onFieldChange sets when the toolbar binding changes as a whole.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is a local field, numbered in the order above; field id 0
        // means the whole binding changed.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
        executeBindingsOn(toolbar);
    }
}

/*
 * Binds a dialog whose root holds four mapped controls and one included layout. mapBindings fills
 * six slots: the root in 0, the controls in 1 to 4, and, from sIncludes, the included layout's own
 * binding in slot 5, which the superclass receives. The contained binding gets every lifecycle
 * owner, invalidation, pending check and execution forwarded to it, so rebinding this dialog also
 * rebinds it.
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
 * Binds the share image detail dialog: the navigation icons and the included share image.
 */
public class ShareImageBinding extends ShareBarBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) says the include sits under the view in slot 0, the root, and that
        // its binding, built from view_share_image_layout, goes in slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"view_share_image_layout"},
            new int[] {5},
            new int[] {R.layout.view_share_image_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_btn, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.right_btn, 3);
        sViewsWithIds.put(R.id.share_btn, 4);
    }

    public long mDirtyFlags = -1L;

    public ShareImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShareImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 because the included binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (LineEditorBinding) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.tempLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means a full rebind; bit 0 is left for changes reported by local field 0.
            mDirtyFlags = 0x2L;
        }
        tempLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tempLayout.hasPendingBindings()) {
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
        tempLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is a local field, numbered in the order above; field id 0
        // means the whole binding changed.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // For localFieldId 0 the shift gives 1L << 0 = 1, setting bit 0 beside the
                // full-rebind bit 1.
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
        // This binding's flags are cleared first, then the contained binding runs its own pending
        // bindings.
        executeBindingsOn(tempLayout);
    }
}

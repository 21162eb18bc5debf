/*
 * Binds a frame layout that holds a single image. The image goes to the ImageOnlyBinding
 * superclass and the frame is kept in this class's own rootLayout field. There are no variables or
 * observed fields, so invalidation sets one dirty bit and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ChristmasImageBinding extends ImageOnlyBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The image view goes into slot 1 of the two-slot bindings array; slot 0 is the root
        // frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.chrismas_image, 1);
    }
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * All bits are set at construction, so the binding reads as pending until invalidateAll sets
     * it to 0x1 and executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChristmasImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Takes the already mapped views so they can be handed to the superclass constructor
    private ChristmasImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root frame.
        this.rootLayout.setTag(null);
        setRootTag(root);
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


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

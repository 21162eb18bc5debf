/*
 * Binds an image screen: a FrameLayout root holding an image and back and finish buttons. The root
 * is also kept as rootFrame, and the three ImageViews go to ImageBaseBinding, which keeps only the
 * image. Pending state lives in dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class ImageActivityBinding extends ImageBaseBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public ImageActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private ImageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 1 match ImageBaseBinding's backBtn, finishBtn, imageView order, so its
        // imageView field ends up holding the R.id.image view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(R.id.image, 1);
        viewIndexMap.put(R.id.back_btn, 2);
        viewIndexMap.put(R.id.finish_btn, 3);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are ignored, since nothing here is observable.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds a share-image editor: a FrameLayout root with a custom frame holding an image and an
 * editable text, plus back and finish controls. The root is kept as rootFrame, and the other views
 * are cast into the ImageEditBinding parent. No variable is bound, and dirtyFlags holds the
 * pending state that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class ShareImageBinding3 extends ImageEditBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public ShareImageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private ShareImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is back button, finish control, image, custom frame, text: slots 4, 5, 2,
        // 1, 3. The finish control is cast to FrameLayout, so the layout must declare it as one or
        // construction throws.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4], (FrameLayout) bindings[5], (ImageView) bindings[2], (FrameLayout) bindings[1]
                , (EditText) bindings[3]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(R.id.ll_share_img_custom, 1);
        viewIndexMap.put(R.id.frame_image, 2);
        viewIndexMap.put(R.id.tv_share_content_custom, 3);
        viewIndexMap.put(R.id.back_btn, 4);
        viewIndexMap.put(R.id.finish_btn, 5);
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
        return false;
    }

    /**
     * True for every id; nothing is kept.
     */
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

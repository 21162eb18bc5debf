/*
 * Wires a layout with a FrameLayout root to TitleLayoutBinding. The root holds a back button, a
 * title text, two image buttons, an image-and-text button and a bottom line view. Views are
 * collected by ID into nine slots, cast, and passed in the superclass's parameter order, and the
 * root is kept in mboundView0. Construction ends by scheduling a binding pass which, with no
 * variables, only resets mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class TitleBarBinding extends TitleLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // back_btn also appears in AboutUsBinding2's table, at slot 2. Each table is applied only
        // to the view tree under its own root, so shared IDs do not clash.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.title_image_btn_1, 3);
        sViewsWithIds.put(R.id.title_image_btn_2, 4);
        sViewsWithIds.put(R.id.title_image_and_text_btn, 5);
        sViewsWithIds.put(R.id.title_image_and_text_image, 6);
        sViewsWithIds.put(R.id.title_image_and_text_text, 7);
        sViewsWithIds.put(R.id.title_bottom_line, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TitleBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order here. The bottom line from slot 8 comes second
        // and is cast to plain View, so any view type is accepted there. The title text from slot
        // 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

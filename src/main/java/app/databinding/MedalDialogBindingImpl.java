/*
 * Fills DialogMedalTipBinding's fields from the medal dialog layout. mapBindings walks the
 * inflated root into a 12-slot array using the id table, and the private constructor casts each
 * slot and passes it up in slot order. The remaining methods only manage a dirty flag, because
 * this class keeps no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the medal dialog.
 */
public class MedalDialogBindingImpl extends DialogMedalTipBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.b, 2);
        sViewsWithIds.put(R.id.descr1, 3);
        sViewsWithIds.put(R.id.descr2, 4);
        sViewsWithIds.put(R.id.descr3, 5);
        sViewsWithIds.put(R.id.descr_getinfo, 6);
        sViewsWithIds.put(R.id.descr_notget, 7);
        sViewsWithIds.put(R.id.descr_progress, 8);
        sViewsWithIds.put(R.id.medal_image, 9);
        sViewsWithIds.put(R.id.medal_image_layout, 10);
        sViewsWithIds.put(R.id.medal_light_image, 11);
    }

    public long mDirtyFlags = -1L;

    public MedalDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MedalDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 11 are passed as plain View, so their layout elements may be any view class.
        // The other slots must be instances of the widget types cast here: for example, slot 9
        // (R.id.medal_image) must be an ImageView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
}

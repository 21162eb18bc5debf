/*
 * Binds a layout of seven id-addressed controls (two image views, a seek bar and four text views)
 * to fields declared in PlayerBarBinding. The public constructor has mapBindings fill an 8-slot
 * array, the private one casts the slots into the superclass fields, and construction ends by
 * requesting a first rebind. No fields are observed and no view values are set, so executeBindings
 * only clears the dirty mask.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class FontSettingBinding extends PlayerBarBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 come from view ids; slot 0 is the root LinearLayout, whose tag the
        // constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_font_small, 1);
        sViewsWithIds.put(R.id.edit_font_sb, 2);
        sViewsWithIds.put(R.id.edit_font_big, 3);
        sViewsWithIds.put(R.id.edit_font_lato, 4);
        sViewsWithIds.put(R.id.edit_font_time, 5);
        sViewsWithIds.put(R.id.edit_font_lora, 6);
        sViewsWithIds.put(R.id.edit_font_rebo, 7);
    }

    /**
     * Every bit starts set, so the binding reads as pending; the constructor's invalidateAll then
     * lowers the mask to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FontSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FontSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index in the superclass parameter order, so the slot numbers
        // and the parameter list must change together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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

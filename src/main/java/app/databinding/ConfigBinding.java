/*
 * Concrete binding for a settings panel built on PlayerControlsBinding. It maps nineteen views by
 * id: day and night mode buttons with their labels, font and section seek bars with their add,
 * small and big icons, four font texts, three divider lines and ll_config. mapBindings fills
 * twenty slots, with slot 0 as the root, and the private constructor casts each slot to the type
 * the superclass expects. There are no variables or observed fields, so the binding state is a
 * single dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the player settings dialog: the speed and volume controls and the two buttons.
 */
public class ConfigBinding extends PlayerControlsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the superclass constructor arguments, so slot n is the nth view
        // argument after the field count. Adding a view means a new slot, a count of 21 and a new
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_mode_day, 1);
        sViewsWithIds.put(R.id.btn_mode_night, 2);
        sViewsWithIds.put(R.id.font_layout, 3);
        sViewsWithIds.put(R.id.iv_config_font_add, 4);
        sViewsWithIds.put(R.id.iv_config_font_small, 5);
        sViewsWithIds.put(R.id.iv_config_section_big, 6);
        sViewsWithIds.put(R.id.iv_config_section_small, 7);
        sViewsWithIds.put(R.id.line_h_0, 8);
        sViewsWithIds.put(R.id.line_h_1, 9);
        sViewsWithIds.put(R.id.line_h_2, 10);
        sViewsWithIds.put(R.id.ll_config, 11);
        sViewsWithIds.put(R.id.sb_config_font, 12);
        sViewsWithIds.put(R.id.sb_config_section, 13);
        sViewsWithIds.put(R.id.tv_config_font_1, 14);
        sViewsWithIds.put(R.id.tv_config_font_2, 15);
        sViewsWithIds.put(R.id.tv_config_font_3, 16);
        sViewsWithIds.put(R.id.tv_config_font_4, 17);
        sViewsWithIds.put(R.id.tv_mode_day, 18);
        sViewsWithIds.put(R.id.tv_mode_night, 19);
    }

    public long mDirtyFlags = -1L;

    public ConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to FrameLayout, while the mode labels in slots 18 and 19 are
        // ImageTextView. If the view under an id is a different type, the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.dradaza.bible.views.ImageTextView) bindings[18]
            , (com.dradaza.bible.views.ImageTextView) bindings[19]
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
        // No variables exist, so nothing is stored, and the method returns true for any id.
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

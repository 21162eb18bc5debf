/*
 * Concrete binding for a paragraph-editing panel with size buttons, a SeekBar, three alignment
 * buttons and three mix buttons. The public constructor has mapBindings walk the inflated tree
 * into a ten-slot array, and the private constructor casts those slots and hands them to
 * EditParagraphBindingBase. The layout declares no variables, so the dirty flag is the only state
 * and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class EditParagraphBinding extends EditParagraphBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_paragraph_small, 1);
        sViewsWithIds.put(R.id.edit_paragraph_sb, 2);
        sViewsWithIds.put(R.id.edit_paragraph_big, 3);
        sViewsWithIds.put(R.id.edit_paragraph_align_left, 4);
        sViewsWithIds.put(R.id.edit_paragraph_align_center, 5);
        sViewsWithIds.put(R.id.edit_paragraph_align_right, 6);
        sViewsWithIds.put(R.id.edit_paragraph_mix32, 7);
        sViewsWithIds.put(R.id.edit_paragraph_mix11, 8);
        sViewsWithIds.put(R.id.edit_paragraph_mix23, 9);
    }
    // dirty flag
    public long dirtyFlags = -1L;

    public EditParagraphBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private EditParagraphBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in index order. For
        // example, edit_paragraph_sb maps to slot 2, so bindings[2] is the one cast to SeekBar.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[6],
                (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[7],
                (SeekBar) bindings[2], (ImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

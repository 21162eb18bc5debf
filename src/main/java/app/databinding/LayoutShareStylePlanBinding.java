/*
 * Wires the plan share layout to the fields declared by ShareStylePlanBinding. The static id table
 * maps each view id to a slot in the array that mapBindings fills from the inflated root. The
 * private constructor casts those slots to view types and passes them up in slot order. No
 * variables are bound, so after construction the class keeps only a dirty flag that invalidateAll
 * raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the plan share style.
 */
public class LayoutShareStylePlanBinding extends ShareStylePlanBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chapter_text, 1);
        sViewsWithIds.put(R.id.tv_share_date, 2);
        sViewsWithIds.put(R.id.tv_share_footer, 3);
        sViewsWithIds.put(R.id.tv_share_app, 4);
        sViewsWithIds.put(R.id.tv_share_plan, 5);
        sViewsWithIds.put(R.id.iv_share_border, 6);
        sViewsWithIds.put(R.id.status_text, 7);
        sViewsWithIds.put(R.id.verse_number_text, 8);
        sViewsWithIds.put(R.id.tv_share_content, 9);
    }

    public long mDirtyFlags = -1L;

    public LayoutShareStylePlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LayoutShareStylePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout for its slot. For example,
        // R.id.iv_share_border maps to slot 6 and arrives as an ImageView, the only non-TextView
        // in the list. A mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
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

/*
 * Binds a layout with a question text and an options container and hands both to
 * LinearLabelBinding; the root linear layout is not stored. There are no variables or observed
 * fields, so invalidation only sets bit 0x1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class QuestionBinding extends LinearLabelBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two id-mapped slots follow the root at 0: the question text at 1 and the options layout
        // at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.question_text, 1);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.options_layout, 2);
    }
    /**
     * All ones at construction; the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public QuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Takes the already mapped views so they can be handed to the superclass constructor
    private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The options layout is passed before the question text because the superclass takes its
        // parameters in that order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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

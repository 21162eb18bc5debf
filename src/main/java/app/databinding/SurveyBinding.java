/*
 * Turns the inflated survey dialog into a binding with no variables. mapBindings walks the root
 * into six slots: slot 0 for the root and 1 to 5 for the ids in sViewsWithIds. The private
 * constructor casts them for the superclass. invalidateAll sets bit 0 and requests a rebind;
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the survey dialog: its icon, texts and list.
 */
public class SurveyBinding extends ListPageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes cast in the private constructor, and the five
        // ids plus the root give the 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_survey_close, 1);
        sViewsWithIds.put(R.id.rv_survey, 2);
        sViewsWithIds.put(R.id.tv_survey_confirm, 3);
        sViewsWithIds.put(R.id.tv_survey_question, 4);
        sViewsWithIds.put(R.id.tv_survey_title, 5);
    }

    public long mDirtyFlags = -1L;

    public SurveyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so local field count is 0. A view of another type than
        // its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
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

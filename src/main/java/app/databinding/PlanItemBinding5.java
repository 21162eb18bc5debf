/*
 * Maps four id-tagged views of a LinearLayout item into slots and passes them to
 * RoundImageItemBinding. No variable is bound, so the dirty flag only tracks whether a rebind was
 * requested. invalidateAll sets the flag to 0x1 and schedules a rebind, and hasPendingBindings
 * reports a nonzero flag. executeBindings clears the flag under the lock without writing to any
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class PlanItemBinding5 extends RoundImageItemBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.plan_image, 1);
        viewIdToIndex.put(R.id.plan_start_btn, 2);
        viewIdToIndex.put(R.id.plan_name, 3);
        viewIdToIndex.put(R.id.plan_day_num, 4);
    }

    public PlanItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root LinearLayout at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }
    private PlanItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the slots in the order 4, 1, 3, 2. For example, plan_day_num
        // arrives first as a TextView, and plan_start_btn arrives last as an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.dradaza.bible.views.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flag to 0x1, so hasPendingBindings returns true until the
        // first executeBindings.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

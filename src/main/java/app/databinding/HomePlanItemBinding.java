/*
 * Binds one plan day entry. setVariable stores a PlanDayBean under variable id 5 and marks bit
 * 0x1, and executeBindings copies the bean's name, day and image into three views. Construction
 * maps five slots, clears the tags on the bound views and the root, and calls invalidateAll. That
 * call sets bit 0x2, so the first pass runs even before any bean is set. The flags are read and
 * reset under the binding's lock, and the views are then written from the bean captured at that
 * moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class HomePlanItemBinding extends PlanDayBinding2 {

    @Nullable
    public static final android.util.SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        // Only the right image is found through this map. mapBindings places the views in slots 1
        // to 3 by the tags they carry, and the constructor clears those tags afterwards.
        viewIdToIndex.put(R.id.home_plan_item_rightimage, 4);
    }

    public HomePlanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }
    private HomePlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.dradaza.bible.views.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.dayView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and changes nothing. Id 5 casts without a check, so passing
        // an object that is not a PlanDayBean throws ClassCastException.
        if (5 == variableId) {
            this.mPlanDay = (com.dradaza.bible.entity.plan.PlanDayBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that property 5 changed, before the rebind is
            // scheduled.
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String planDayPlanName = null;
        String dayText = null;
        int planDayDay = 0;
        String planDayPlanImage = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradaza.bible.entity.plan.PlanDayBean planDay = mPlanDay;
        // Mask 0x3 covers both the bean bit and the invalidate bit, so either one triggers the
        // copy: for example, 0x2 right after construction, or 0x1 after setVariable.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, the name and image stay null and the day stays 0, so dayText
                // is still formatted, as day_f with 0.
                if (planDay != null) {
                    planDayPlanName = planDay.getPlanName();
                    planDayDay = planDay.getDay();
                    planDayPlanImage = planDay.getPlanImage();
                }

                // Formats the day number with the day_f string from titleView's resources; for
                // example, day 3 gives day_f filled with 3.
                dayText = titleView.getResources().getString(R.string.day_f, Integer.valueOf(planDayDay));
        }
        // The same mask is tested again, so views are written in exactly the passes where values
        // were computed. titleView receives the formatted day, and dayView receives the plan name.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dayText);
            // The planImage string, null included, goes to loadImage together with the target
            // view.
            com.dradaza.bible.views.databinding.BindingAdapter.loadImage(this.imageView, planDayPlanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayView, planDayPlanName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planDay
        flag 1 (0x2L): null
    flag mapping end*/
}

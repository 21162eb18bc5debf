/*
 * Fills one plan day row from a PlanDayBean: it shows formatted day text, the plan image, the plan
 * name, and one of two drawables chosen by whether the day is fully completed. setVariable stores
 * the bean, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * flags under a lock, reads the bean and writes the four views. invalidateAll sets a separate bit,
 * so the views are refreshed even when no new bean has arrived.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.views.databinding.BindingAdapter;

public class PlanDayItemBinding extends PlanDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }

    public PlanDayItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids are mapped, so the five slots hold the root and the four views tagged for binding
        // in the layout, in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private PlanDayItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 4 goes first and slot 1 second, matching
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.dradaza.bible.views.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The layout tags of the four bound views are cleared here, before the root's tag is
        // cleared and the root is tagged with this binding.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.descriptionText.setTag(null);
        this.checkImage.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Because invalidateAll sets 0x2, the first pass fills the views even when no bean is set;
        // with mPlanDay null, the row shows day 0 and icon_right_arrow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; it is kept separate from 0x1 so that either bit passes
                // the 0x3 check in executeBindings.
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
        // variable id 5 carries the plan day bean
        if (5 == variableId) {
            // The cast throws ClassCastException if variable is not a PlanDayBean; null is
            // accepted and later produces the default values.
            this.mPlanDay = (PlanDayBean) variable;
            synchronized(this) {
                // OR keeps any pending 0x2 from invalidateAll, so both bits survive until the next
                // executeBindings.
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding that property 5 changed, then schedules
            // executeBindings rather than running it immediately.
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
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
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setVariable arriving mid-bind
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String className = null;
        java.lang.String daystr = null;
        java.lang.String planDayCoverImg = null;
        Drawable checkImageDrawable = null;

        // Reads the bean once into a local, so every value below comes from the same object even
        // if setVariable replaces it meanwhile.
        PlanDayBean planDay = mPlanDay;

        // 0x3 covers both 0x1 and 0x2; for example, after invalidateAll the flags are 0x2, and 0x2
        // & 0x3 is 2, so the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean planDayIsAllCompleted = false;
            int planDayDay = 0;

                // With a null bean the defaults stay: a null name and image, day 0, and not
                // completed.
                if (planDay != null) {
                    className = planDay.getPlanName();
                    planDayIsAllCompleted = planDay.isAllCompleted();
                    planDayDay = planDay.getDay();
                    planDayCoverImg = planDay.getPlanImage();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(planDayIsAllCompleted) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // Completion selects the drawable: a completed day gets share_success_gou_img, and any
            // other gets icon_right_arrow.
            checkImageDrawable = AppCompatResources.getDrawable(checkImage.getContext(), planDayIsAllCompleted ? R.drawable.share_success_gou_img : R.drawable.icon_right_arrow);
                    // Passes the day number, for example 3, as the format argument to the day_f
                    // string.
                    daystr = titleText.getResources().getString(R.string.day_f, planDayDay);
        }
        // Views are written only when a relevant bit was set; otherwise the previous text, image
        // and drawable stay in place.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, daystr);
            BindingAdapter.loadImage(this.coverImage, planDayCoverImg);
            TextViewBindingAdapter.setText(this.descriptionText, className);
            ImageViewBindingAdapter.setImageDrawable(this.checkImage, checkImageDrawable);
        }
    }
    // dirty flag: 0x1 plan day changed, 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

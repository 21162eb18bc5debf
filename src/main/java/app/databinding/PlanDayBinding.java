/*
 * Keeps the views of one plan day row as public fields, together with a bindable PlanDayBean. The
 * abstract class only stores what a subclass's constructor passes in, leaving view lookup and
 * binding to that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.entity.plan.PlanDayBean;

/**
 * Views of a plan day row, bound from the planDay variable: the cover image, the completion
 * mark, the day (titleText, binding_3) and the plan's name (descriptionText, binding_4).
 */
public abstract class PlanDayBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView checkImage;
    @NonNull
    public final com.dradaza.bible.views.RoundImageView coverImage;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Never assigned by this constructor, so it is null until the planDay variable is set.
     */
    @Bindable
    protected PlanDayBean mPlanDay;


    /**
     * Parameter order differs from field order: descriptionText comes first and checkImage last,
     * so callers must pass the views in this order.
     */
    public PlanDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView descriptionText, com.dradaza.bible.views.RoundImageView coverImage
        , android.widget.TextView titleText, android.widget.ImageView checkImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

}

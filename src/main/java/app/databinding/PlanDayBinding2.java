/*
 * Holds a day text view, a rounded image view and a title text view, plus a public mPlanDay field
 * marked @Bindable that carries a plan day bean.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PlanDayBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public com.dradaza.bible.entity.plan.PlanDayBean mPlanDay;

    @NonNull
    public final android.widget.TextView dayView;
    @NonNull
    public final com.dradaza.bible.views.RoundImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;


    /**
     * Subclasses pass views in this order: dayView, imageView, titleView, then planDayImage; the
     * first three are stored after ViewDataBinding is initialised.
     */
    public PlanDayBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dayView, com.dradaza.bible.views.RoundImageView imageView, android.widget.TextView titleView, android.widget.ImageView planDayImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayView = dayView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

}

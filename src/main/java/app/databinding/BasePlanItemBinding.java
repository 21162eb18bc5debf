/*
 * Base binding for a plan's detail header that stores twelve views and declares the plan variable;
 * callers hand a PlanBean to setPlan on this type, and the concrete binding fills the texts from
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.entity.plan.PlanBean;

/**
 * Views of a plan's detail header, bound from the plan variable: name (binding_2, titleText),
 * description (binding_3, descText), the reading, finished and days counts (binding_4, binding_5,
 * binding_6: joinText, chapterText, durationText) beside their labels, the progress title and the
 * share link.
 */
public abstract class BasePlanItemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View bottomLine;
    @NonNull
    public final android.widget.TextView chapterLabel;
    @NonNull
    public final android.widget.TextView chapterText;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView durationLabel;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView joinLabel;
    @NonNull
    public final android.widget.TextView joinText;
    @NonNull
    public final android.widget.TextView progressTitleText;
    @NonNull
    public final android.widget.TextView shareMoreText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View topLine;
    @Bindable
    protected PlanBean plan;


    /**
     * Parameters start with shareMoreText and the two lines and do not follow field order. A
     * subclass must keep this order, because every parameter except the two lines is a TextView
     * and a swap would still compile.
     */
    public BasePlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView shareMoreText, android.view.View topLine
        , android.view.View bottomLine, android.widget.TextView progressTitleText
        , android.widget.TextView durationText, android.widget.TextView durationLabel
        , android.widget.TextView descText, android.widget.TextView chapterText
        , android.widget.TextView chapterLabel, android.widget.TextView joinText
        , android.widget.TextView joinLabel, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.chapterLabel = chapterLabel;
        this.durationLabel = durationLabel;
        this.joinLabel = joinLabel;
        this.durationText = durationText;
        this.descText = descText;
        this.chapterText = chapterText;
        this.titleText = titleText;
        this.joinText = joinText;
        this.progressTitleText = progressTitleText;
        this.shareMoreText = shareMoreText;
        this.topLine = topLine;
    }

    /**
     * Abstract on this type; callers may pass null, as the annotation allows.
     */
    public abstract void setPlan(@Nullable PlanBean plan);

}

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.entity.plan.PlanBean;

/**
 * Views of a plan's detail header, bound from the plan variable: name (binding_2, also titleText),
 * description (binding_3, also descText), the labels for duration, joined and chapters (binding_4,
 * binding_5, binding_6), the days, reading and finished counts, the progress title and the share
 * link.
 */
public abstract class BasePlanItemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View bottomLine;
    @NonNull
    public final android.widget.TextView chapterLabel;
    @NonNull
    public final android.widget.TextView chapterText;
    @NonNull
    public final android.widget.TextView dayText;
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
    public final android.widget.TextView planDayText;
    @NonNull
    public final android.widget.TextView planDescribeText;
    @NonNull
    public final android.widget.TextView planFinishedText;
    @NonNull
    public final android.widget.TextView planNameText;
    @NonNull
    public final android.widget.TextView planReadingText;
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


    public BasePlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView shareMoreText, android.view.View topLine
        , android.view.View bottomLine, android.widget.TextView progressTitleText
        , android.widget.TextView chapterLabel, android.widget.TextView planDayText
        , android.widget.TextView planDescribeText, android.widget.TextView joinLabel
        , android.widget.TextView planFinishedText, android.widget.TextView durationLabel
        , android.widget.TextView planReadingText, android.widget.TextView planNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.chapterLabel = chapterLabel;
        this.chapterText = planFinishedText;
        this.dayText = planDayText;
        this.descText = planDescribeText;
        this.durationLabel = durationLabel;
        this.durationText = planDayText;
        this.joinLabel = joinLabel;
        this.joinText = planReadingText;
        this.planDayText = planDayText;
        this.planDescribeText = planDescribeText;
        this.planFinishedText = planFinishedText;
        this.planNameText = planNameText;
        this.planReadingText = planReadingText;
        this.progressTitleText = progressTitleText;
        this.shareMoreText = shareMoreText;
        this.titleText = planNameText;
        this.topLine = topLine;
    }

    public abstract void setPlan(@Nullable PlanBean plan);

}

/*
 * Keeps final references to the study tab's views for the code that fills them. A subclass that
 * maps the layout calls the constructor once with every view. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, then stores the views as fields.
 * Nothing in the class updates them later, so their content and visibility are set entirely by
 * callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the study tab: the reading plans (planContainer, or the "select a plan" entry,
 * llSelectPlan, when there is none), the topics list, and the quiz and crossword entries.
 */
public abstract class ScrollContentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llCrosswordEnter;
    @NonNull
    public final android.widget.LinearLayout llQuizEnter;
    @NonNull
    public final android.widget.LinearLayout llSelectPlan;
    @NonNull
    public final android.widget.LinearLayout llTopics;
    @NonNull
    public final android.widget.LinearLayout planContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTopics;
    @NonNull
    public final android.widget.TextView tvCrosswordDesc;
    @NonNull
    public final android.widget.TextView tvCrosswordTitle;
    @NonNull
    public final android.widget.TextView tvPlanDesc;
    @NonNull
    public final android.widget.TextView tvPlanTitle;
    @NonNull
    public final android.widget.TextView tvQuizDesc;
    @NonNull
    public final android.widget.TextView tvQuizTitle;
    @NonNull
    public final android.widget.TextView tvTopicTitle;


    /**
     * Parameters come in a different order from the fields, with ivSelectPlan first and
     * tvTopicTitle last. Most share a type, so a call that swaps two of the same type still
     * compiles but binds the wrong view.
     */
    public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dradaza.bible.views.RoundImageView ivSelectPlan
        , android.widget.LinearLayout llCrosswordEnter, android.widget.LinearLayout planContainer
        , android.widget.LinearLayout llQuizEnter, android.widget.LinearLayout llSelectPlan
        , android.widget.LinearLayout llTopics, androidx.recyclerview.widget.RecyclerView rvTopics
        , android.widget.TextView tvCrosswordTitle, android.widget.TextView tvCrosswordDesc
        , android.widget.TextView tvGamesTitle, android.widget.TextView tvPlanTitle
        , android.widget.TextView tvQuizTitle, android.widget.TextView tvQuizDesc
        , android.widget.TextView tvPlanDesc, android.widget.TextView tvTopicTitle) {
        // The base class is set up before any field is assigned; each field below is assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.llCrosswordEnter = llCrosswordEnter;
        this.llQuizEnter = llQuizEnter;
        this.llSelectPlan = llSelectPlan;
        this.llTopics = llTopics;
        this.planContainer = planContainer;
        this.rvTopics = rvTopics;
        this.tvCrosswordDesc = tvCrosswordDesc;
        this.tvCrosswordTitle = tvCrosswordTitle;
        this.tvPlanDesc = tvPlanDesc;
        this.tvPlanTitle = tvPlanTitle;
        this.tvQuizDesc = tvQuizDesc;
        this.tvQuizTitle = tvQuizTitle;
        this.tvTopicTitle = tvTopicTitle;
    }

}

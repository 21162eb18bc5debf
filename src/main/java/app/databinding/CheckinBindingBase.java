/*
 * Abstract holder for the views of a check-in calendar screen. A subclass passes the views in and
 * this class keeps them as public final fields. Nothing here reads or changes the views; callers
 * work on them through the fields. The container LinearLayout is a parameter separate from the
 * root View given to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the new check-in screen: the calendar with its month arrows, the completed count,
 * the morning and evening prayer entries, the day's thoughts, the mood button and the
 * "Do you know?" button (zenmeVelView).
 */
public abstract class CheckinBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView calendarList;
    @NonNull
    public final android.widget.TextView completedText;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.LinearLayout eveningLayout;
    /**
     * lastButton and nextButton are ImageViews that sit around moodButton in the constructor's
     * arguments, so keep them apart when changing that order.
     */
    @NonNull
    public final android.widget.ImageView lastButton;
    @NonNull
    public final android.widget.ImageView moodButton;
    @NonNull
    public final android.widget.LinearLayout morningLayout;
    @NonNull
    public final android.widget.ImageView nextButton;
    @NonNull
    public final android.widget.TextView noThoughtsView;
    @NonNull
    public final android.widget.TextView openPrayButton;
    @NonNull
    public final android.widget.TextView returnButton;
    @NonNull
    public final android.widget.LinearLayout thoughtsLayout;
    @NonNull
    public final android.widget.FrameLayout zenmeVelView;


    /**
     * Views arrive in a fixed order, with the ImageViews, LinearLayouts and TextViews each grouped
     * together. Mixing up two views within a group still compiles but puts a view in the wrong
     * field. _localFieldCount is how many observable fields the subclass tracks.
     */
    public CheckinBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container, android.widget.ImageView backButton
        , android.widget.ImageView lastButton, android.widget.ImageView moodButton
        , android.widget.ImageView nextButton, android.widget.ImageView ivCheckinShare
        , android.widget.LinearLayout morningLayout, android.widget.LinearLayout eveningLayout
        , android.widget.LinearLayout thoughtsLayout
        , androidx.recyclerview.widget.RecyclerView calendarList, android.widget.TextView dateText
        , android.widget.FrameLayout zenmeVelView
        , android.widget.TextView tvCheckinDoYouKnowTextview, android.widget.TextView noThoughtsView
        , android.widget.TextView openPrayButton, android.widget.TextView returnButton
        , android.widget.TextView completedText) {
        // Only the binding component, the root and the field count go to ViewDataBinding; every
        // view is assigned after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.calendarList = calendarList;
        this.completedText = completedText;
        this.container = container;
        this.dateText = dateText;
        this.eveningLayout = eveningLayout;
        this.lastButton = lastButton;
        this.moodButton = moodButton;
        this.morningLayout = morningLayout;
        this.nextButton = nextButton;
        this.noThoughtsView = noThoughtsView;
        this.openPrayButton = openPrayButton;
        this.returnButton = returnButton;
        this.thoughtsLayout = thoughtsLayout;
        this.zenmeVelView = zenmeVelView;
    }

}

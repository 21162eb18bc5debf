/*
 * Holds final references to the home quick part's views, received once through the constructor
 * from a subclass that locates them in the inflated layout. The parameters are positional and
 * several TextViews sit in a row. A subclass must keep the declared order, or titles and
 * descriptions land in each other's fields without a compile error.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home screen's quick part: the topics list under its title, and the quiz and
 * crossword entries under the games title.
 */
public abstract class HomeQuickPartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView crosswordDescText;
    @NonNull
    public final android.widget.TextView crosswordTitleText;
    @NonNull
    public final android.widget.LinearLayout llCrosswordEnter;
    @NonNull
    public final android.widget.LinearLayout llQuizEnter;
    @NonNull
    public final android.widget.TextView quizDescText;
    @NonNull
    public final android.widget.TextView quizTitleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout topicLayout;
    /**
     * A RecyclerView shows no rows until the caller gives it a layout manager and an adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topicRecyclerView;


    public HomeQuickPartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llCrosswordEnter, android.widget.LinearLayout llQuizEnter
        , android.widget.LinearLayout topicLayout
        , androidx.recyclerview.widget.RecyclerView topicRecyclerView
        , android.widget.TextView crosswordTitleText, android.widget.TextView crosswordDescText
        , android.widget.TextView subtitleText, android.widget.TextView quizTitleText
        , android.widget.TextView quizDescText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crosswordDescText = crosswordDescText;
        this.crosswordTitleText = crosswordTitleText;
        this.llCrosswordEnter = llCrosswordEnter;
        this.llQuizEnter = llQuizEnter;
        this.quizDescText = quizDescText;
        this.quizTitleText = quizTitleText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topicLayout = topicLayout;
        this.topicRecyclerView = topicRecyclerView;
    }

}

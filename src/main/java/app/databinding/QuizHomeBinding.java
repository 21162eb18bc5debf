/*
 * Holds typed references to the quiz home views and the quiz value for a concrete subclass to
 * bind. The subclass finds the views and passes them through the constructor once ViewDataBinding
 * is set up. It also implements the two setters that feed data in. Views are public final fields,
 * so they stay fixed once construction ends.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.quiz.QuizBean;

/**
 * Views of the quiz home screen: the avatar with its top icon (tabIndicator), the daily and
 * discover tabs (dailyTab; discoverTab inside headerButton, with its lock icon), the daily list,
 * the discover title, calendar, the day's challenge card container (lightItemContainer) and list,
 * the chances left, and the points, rank and player count bound from the quiz variable.
 */
public abstract class QuizHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final com.dradaza.bible.views.quizcalendar.QuizCalendarView calendarView;
    @NonNull
    public final android.widget.LinearLayout lightItemContainer;
    @NonNull
    public final com.dradaza.bible.views.ImageTextView chancesText;
    @NonNull
    public final android.widget.LinearLayout headerButton;
    @NonNull
    public final android.widget.ImageView discoverLockView;
    @NonNull
    public final android.widget.TextView discoverTab;
    @NonNull
    public final android.widget.LinearLayout dailyItemList;
    @NonNull
    public final android.widget.LinearLayout discoverListView;
    @NonNull
    public final android.widget.TextView dailyTab;
    @NonNull
    public final android.widget.TextView discoverHeader;
    @NonNull
    public final android.widget.ImageView tabIndicator;
    @NonNull
    public final android.widget.TextView pointText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView quizRecyclerView;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final android.widget.TextView usersTipsText;
    @Bindable
    protected QuizBean mQuiz;


    /**
     * Arguments are matched by position, and several share a type (ImageView, LinearLayout,
     * TextView), so swapping two of one type still compiles but wires the wrong view into a field.
     */
    public QuizHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flIcon, android.widget.ImageView tabIndicator
        , android.widget.ImageView avatarImage, android.widget.ImageView discoverLockView
        , android.widget.LinearLayout lightItemContainer, android.widget.LinearLayout headerButton
        , android.widget.TextView pointText, android.widget.TextView rankText
        , com.dradaza.bible.views.quizcalendar.QuizCalendarView calendarView
        , android.widget.LinearLayout dailyItemList, android.widget.LinearLayout discoverListView
        , androidx.recyclerview.widget.RecyclerView quizRecyclerView
        , com.dradaza.bible.views.ImageTextView chancesText, android.widget.TextView dailyTab
        , android.widget.TextView discoverTab, android.widget.TextView discoverHeader
        , android.widget.TextView usersTipsText) {
        // super must run first: ViewDataBinding records the root and sizes its local field
        // tracking from the count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.calendarView = calendarView;
        this.lightItemContainer = lightItemContainer;
        this.chancesText = chancesText;
        this.headerButton = headerButton;
        this.discoverLockView = discoverLockView;
        this.discoverTab = discoverTab;
        this.dailyItemList = dailyItemList;
        this.discoverListView = discoverListView;
        this.dailyTab = dailyTab;
        this.discoverHeader = discoverHeader;
        this.tabIndicator = tabIndicator;
        this.pointText = pointText;
        this.quizRecyclerView = quizRecyclerView;
        this.rankText = rankText;
        this.usersTipsText = usersTipsText;
    }

    /**
     * Accepts null; how the user info is held and bound is left to the subclass.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    /**
     * Accepts null; how the views show an absent quiz is left to the subclass.
     */
    public abstract void setQuiz(@Nullable QuizBean quiz);

}

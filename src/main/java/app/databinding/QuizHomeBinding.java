package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.quiz.QuizBean;

/**
 * Views of the quiz home screen: the avatar, the level and discover tabs with their contents,
 * the daily challenge calendar, the discover list and the chances left, and the points, rank and
 * player count bound from the quiz variable.
 */
public abstract class QuizHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final com.dradaza.bible.views.quizcalendar.QuizCalendarView calendarView;
    @NonNull
    public final android.widget.LinearLayout challengeLayout;
    @NonNull
    public final com.dradaza.bible.views.ImageTextView chancesText;
    @NonNull
    public final android.widget.LinearLayout discoverContent;
    @NonNull
    public final android.widget.ImageView discoverHeader;
    @NonNull
    public final android.widget.TextView discoverTab;
    @NonNull
    public final android.widget.LinearLayout levelContent;
    @NonNull
    public final android.widget.TextView levelTab;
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


    public QuizHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flIcon, android.widget.ImageView ivIconTop
        , android.widget.ImageView avatarImage, android.widget.ImageView discoverHeader
        , android.widget.LinearLayout challengeLayout, android.widget.LinearLayout discoverContent
        , android.widget.TextView pointText, android.widget.TextView rankText
        , com.dradaza.bible.views.quizcalendar.QuizCalendarView calendarView
        , android.widget.LinearLayout levelContent, android.widget.LinearLayout quizList
        , androidx.recyclerview.widget.RecyclerView quizRecyclerView
        , com.dradaza.bible.views.ImageTextView chancesText, android.widget.TextView levelTab
        , android.widget.TextView discoverTab, android.widget.TextView tvQuizDiscoverTitle
        , android.widget.TextView usersTipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.calendarView = calendarView;
        this.challengeLayout = challengeLayout;
        this.chancesText = chancesText;
        this.discoverContent = discoverContent;
        this.discoverHeader = discoverHeader;
        this.discoverTab = discoverTab;
        this.levelContent = levelContent;
        this.levelTab = levelTab;
        this.pointText = pointText;
        this.quizRecyclerView = quizRecyclerView;
        this.rankText = rankText;
        this.usersTipsText = usersTipsText;
    }

    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    public abstract void setQuiz(@Nullable QuizBean quiz);

}

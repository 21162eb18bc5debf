package app.quiz.handler;

import androidx.annotation.NonNull;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.ui.quiz.QuizEncourageActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class QuizEncourageNextObserver extends SimpleSingleObserver<QuizBean>  {

    public final QuizEncourageActivity activity;

    public QuizEncourageNextObserver(@NonNull QuizEncourageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull QuizBean quizBean) {
        // Assume a next level, then clear it when the list is missing or empty, or quizLevel
        // reaches its size. For example, level 5 with 5 items has none.
        this.activity.hasNextLevel = true;
        if (quizBean.list == null || quizBean.list.size() == 0 || this.activity.quizLevel >= quizBean.list.size()) {
            this.activity.hasNextLevel = false;
        }
        QuizEncourageActivity quizEncourageActivity = this.activity;
        // The button label follows hasNextLevel.
        if (quizEncourageActivity.hasNextLevel) {
            quizEncourageActivity.binding12.returnOrNextBtn.setText( R.string.next_level);
        } else {
            quizEncourageActivity.binding12.returnOrNextBtn.setText( R.string.return_text);
        }
    }
}

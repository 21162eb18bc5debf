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
        // reaches the number of levels (the discover quizzes after them do not count). For
        // example, level 5 with 5 levels has none.
        this.activity.hasNextLevel = true;
        if (quizBean.list == null || quizBean.list.size() == 0 || this.activity.quizLevel >= this.activity.viewModel.filterByType(quizBean.list, 1).size()) {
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

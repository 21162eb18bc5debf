/*
 * Chains two loads for the quiz home screen. After the first single succeeds, a second load runs
 * through the activity's view model, and its result is handled by a separate observer bound to the
 * same activity.
 */
package app.quiz.handler;

import androidx.annotation.NonNull;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class QuizHomeLoadObserver extends SimpleSingleObserver<QuizBean>  {

    public final QuizHomeActivity activity;

    public QuizHomeLoadObserver(@NonNull QuizHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Success triggers loadQuizBean, and its result goes to a QuizHomeDataObserver for this
     * activity.
     */
    @Override
    public void onSuccess(@NonNull QuizBean quizBean) {
        QuizHomeActivity quizHomeActivity = this.activity;
        int defaultIndex = QuizHomeActivity.defaultIndex;
        quizHomeActivity.getViewModel().loadQuizBean().subscribe(new QuizHomeDataObserver(quizHomeActivity));
    }
}

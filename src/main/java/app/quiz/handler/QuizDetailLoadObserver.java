/*
 * Decides what the quiz detail screen does after a quiz loads. When ads are due and one is shown,
 * it stops there; otherwise the activity's isAgain and isNextLevel flags choose between restarting
 * the quiz, opening the next level and finishing the activity.
 */
package app.quiz.handler;

import androidx.annotation.NonNull;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.ui.quiz.QuizDetailActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class QuizDetailLoadObserver extends SimpleSingleObserver<QuizBean>  {

    public final QuizDetailActivity activity;

    public QuizDetailLoadObserver(@NonNull QuizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull QuizBean quizBean) {
        QuizDetailActivity quizDetailActivity = this.activity;
        int defaultIndex = QuizDetailActivity.DEFAULT_INDEX;
        if (quizDetailActivity.shouldShowAds()) {
            // If showAd returns true, the method ends with no navigation; only a false result
            // falls through to the same routing used when no ad is due.
            if (!this.activity.adManager.showAd()) {
                QuizDetailActivity quizDetailActivity2 = this.activity;
                if (quizDetailActivity2.isAgain) {
                    quizDetailActivity2.restartQuiz();
                    return;
                } else if (quizDetailActivity2.isNextLevel) {
                    quizDetailActivity2.openNextLevel();
                    return;
                } else {
                    quizDetailActivity2.finish();
                    return;
                }
            } else {
                return;
            }
        }
        QuizDetailActivity quizDetailActivity3 = this.activity;
        // isAgain is tested before isNextLevel, so when both are set the quiz restarts.
        if (quizDetailActivity3.isAgain) {
            quizDetailActivity3.restartQuiz();
        } else if (quizDetailActivity3.isNextLevel) {
            quizDetailActivity3.openNextLevel();
        } else {
            quizDetailActivity3.finish();
        }
    }
}

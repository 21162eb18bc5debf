/*
 * Handles a successful quiz load on the detail screen by reading the activity's current quiz item.
 * It uses the item's level plus one and, for level 0, its name with a discover_ prefix.
 */
package app.quiz.handler;

import androidx.annotation.NonNull;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.quiz.QuizDetailActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class QuizDetailLevelObserver extends SimpleSingleObserver<QuizBean>  {

    public final QuizDetailActivity activity;

    public QuizDetailLevelObserver(@NonNull QuizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull QuizBean quizBean) {
        // activity.quizItem must be non-null here or this line throws a NullPointerException; for
        // example, level 2 gives "3".
        String.format("%d", (this.activity.quizItem.level + 1));
        QuizItemBean quizItemBean = this.activity.quizItem;
        if (quizItemBean.level == 0) {
            String.format("discover_%s", quizItemBean.name);
        }
    }
}

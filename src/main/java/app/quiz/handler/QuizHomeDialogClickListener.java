/*
 * Reacts to a click in a quiz home dialog by dismissing that dialog and starting the quiz for the
 * item given at construction. Action 0 and every other action value take the same steps.
 */
package app.quiz.handler;

import android.view.View;

import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;

import java.util.Objects;

public final class QuizHomeDialogClickListener implements View.OnClickListener {
    public final int action;
    public final QuizHomeActivity activity;
    public final CommonTitleMessageDialog dialog;
    public final QuizItemBean item;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                QuizHomeActivity activity2 = this.activity;
                CommonTitleMessageDialog commonTitleMessageDialog = this.dialog;
                QuizItemBean quizItem = this.item;
                int defaultIndex2 = QuizHomeActivity.defaultIndex;
                // A null activity throws here, before the dialog is dismissed, so the dialog stays
                // open.
                Objects.requireNonNull(activity2);
                // The dialog is dismissed before startQuiz is called, so it is already gone when
                // the quiz opens.
                commonTitleMessageDialog.dismiss();
                activity2.startQuiz(quizItem);
                return;
            default:
                QuizHomeActivity activity3 = this.activity;
                CommonTitleMessageDialog commonTitleMessageDialog2 = this.dialog;
                QuizItemBean quizItem2 = this.item;
                int defaultIndex3 = QuizHomeActivity.defaultIndex;
                // Same order as action 0: the null check, then the dismiss, then the quiz starts
                // with the stored item.
                Objects.requireNonNull(activity3);
                commonTitleMessageDialog2.dismiss();
                activity3.startQuiz(quizItem2);
                return;
        }
    }

    /**
     * The item is fixed at construction and passed to startQuiz on click.
     */
    public QuizHomeDialogClickListener(QuizHomeActivity activity, CommonTitleMessageDialog dialog, QuizItemBean item, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }
}

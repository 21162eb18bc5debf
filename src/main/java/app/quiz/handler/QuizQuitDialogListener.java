/*
 * Handles the two buttons of the quiz quit dialog on the detail screen. Action 0 dismisses the
 * dialog, closes the activity and logs the quit; any other value dismisses the dialog and restarts
 * the countdown with false.
 */
package app.quiz.handler;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.analytics.EventTracker;

import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.quiz.QuizDetailActivity;

import java.util.Objects;

public final class QuizQuitDialogListener implements View.OnClickListener {
    public final int action;
    public final QuizDetailActivity activity;
    public final CommonTitleMessageDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                QuizDetailActivity activity = this.activity;
                DialogFragment dialog = this.dialog;
                int defaultIndex = QuizDetailActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity);

                dialog.dismiss();
                // finish only asks Android to close the activity, so the logging below still runs
                // in this call.
                activity.finish();

                // No event is logged when quizItem is null.
                if (activity.quizItem != null) {
                    EventTracker instance = EventTracker.getInstance();
                    QuizItemBean quizItem = activity.quizItem;
                    // The level parameter is the item name for level 0 and the level number
                    // otherwise; for example, level 3 logs "3".
                    instance.logEventWithParam("Quiz_Quit_Total", "level", quizItem.level == 0 ? quizItem.name : activity.quizItem.level + "");
                }
                return;
            default:
                QuizDetailActivity activity2 = this.activity;
                DialogFragment dialog2 = this.dialog;
                int defaultIndex2 = QuizDetailActivity.DEFAULT_INDEX;
                Objects.requireNonNull(activity2);
                dialog2.dismiss();
                activity2.startCountdown(false);
                return;
        }
    }
    public QuizQuitDialogListener(QuizDetailActivity activity, CommonTitleMessageDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
}

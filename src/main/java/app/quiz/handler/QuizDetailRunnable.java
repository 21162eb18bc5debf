/*
 * Runs one of three quiz detail actions, chosen by the action number fixed at construction: 0
 * handles the answer, 1 starts the countdown and refreshes the progress text, and any other value
 * starts the existing countdown timer.
 */
package app.quiz.handler;

import com.dradaza.bible.ui.quiz.QuizDetailActivity;

public final class QuizDetailRunnable implements Runnable {
    public final int action;
    public final QuizDetailActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                QuizDetailActivity activity = this.activity;
                int defaultIndex = QuizDetailActivity.DEFAULT_INDEX;
                activity.handleAnswer();
                return;
            case 1:
                QuizDetailActivity activity2 = this.activity;
                int defaultIndex2 = QuizDetailActivity.DEFAULT_INDEX;
                // The countdown starts before the progress text is refreshed.
                activity2.startCountdown(true);
                activity2.updateProgressText();
                return;
            default:
                this.activity.countDownTimer.start();
                return;
        }
    }

    public QuizDetailRunnable(QuizDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}

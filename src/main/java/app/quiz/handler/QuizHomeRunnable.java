/*
 * Runs one of two quiz home actions by number: 0 grants a welcome skip coupon if the activity is
 * not paused, and any other value fades in the quiz item light layout.
 */
package app.quiz.handler;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.dialog.QuizSkipCouponDialog;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;

public final class QuizHomeRunnable implements Runnable {
    public final int action;
    public final QuizHomeActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                QuizHomeActivity activity = this.activity;
                int defaultIndex = QuizHomeActivity.defaultIndex;
                // While the activity is paused nothing happens: no dialog is shown and the skip
                // count is not updated.
                if (!activity.paused) {
                    QuizSkipCouponDialog quizSkipCouponDialog = new QuizSkipCouponDialog();
                    String string = activity.getString( R.string.quiz_pass_new);
                    quizSkipCouponDialog.showWelcome = true;
                    quizSkipCouponDialog.message = string;
                    quizSkipCouponDialog.showDialog(activity.getSupportFragmentManager());
                    // The skip count is updated before updateChancesView, so the refreshed view
                    // can show the new count.
                    activity.getViewModel().updateSkipCount(true);
                    activity.updateChancesView();
                    return;
                }
                return;
            default:
                // Animates alpha toward 1 over 500 ms.
                this.activity.quizItemLightLayout.animate().alphaBy(0.0f).alpha(1.0f).setDuration(500L).start();
                return;
        }
    }

    public QuizHomeRunnable(QuizHomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}

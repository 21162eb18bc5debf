/*
 * Drives a simulated loading progress bar on the quiz load screen from a CountDownTimer and stops
 * updating once the activity reports that its data has loaded.
 */
package app.quiz.handler;

import android.os.CountDownTimer;

import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;

public class QuizLoadCountdownTimer extends CountDownTimer {
    public final QuizLoadDataActivity activity;

    public QuizLoadCountdownTimer(QuizLoadDataActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isLoaded) {
            return;
        }
        // Progress is the elapsed share of a 5000 ms window, clamped to 0 through 99 so it never
        // reads complete; with 3000 ms left it is 100 - 60 = 40.
        int progress = 100 - (int) (millisUntilFinished / 5000f * 100);
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 99) {
            progress = 99;
        }
        activity.binding13.progressBar.setProgress(progress);
        activity.binding13.progressText.setText(String.format("%d%%", progress));
    }

    @Override
    public void onFinish() {

    }
}

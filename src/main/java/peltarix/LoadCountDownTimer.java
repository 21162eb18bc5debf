/*
 * Drives the crossword loader's progress display from a CountDownTimer, reading and updating
 * CrossWordLoadDataActivity. Ticks turn the time left into a percentage, and the finish hands over
 * to the activity's navigateToHome.
 */
package peltarix;

import android.os.CountDownTimer;

import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;

/**
 * The crossword loader's progress: each tick shows the share of a fixed 5000 ms window that has
 * passed (at most 99%); at the end the home screen opens unless the loaded data opened it first.
 */
public class LoadCountDownTimer extends CountDownTimer {
    public final CrossWordLoadDataActivity activity;

    public LoadCountDownTimer(CrossWordLoadDataActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Once the activity is navigating, ticks stop updating the progress.
        if (activity.isNavigating) {
            return;
        }
        // Example: 3000 ms left gives 3000 / 5000 * 100 = 60, so the progress is 40%. 6000 ms left
        // gives -20, which is held at 0. 0 ms left would give 100, which is held at 99.
        int progress = Math.min(99, Math.max(0, 100 - (int) (millisUntilFinished / 5000f * 100)));
        // run() is called directly, so the progress update happens within this tick.
        new TaskRunnable(activity, progress).run();
    }

    @Override
    public void onFinish() {
        // Runs once at the end of the countdown and makes no isNavigating check of its own.
        CrossWordLoadDataActivity.navigateToHome(activity, false);
    }
}

/*
 * Built with the observer and the first-open flag and run once, it does all its work through the
 * QuizLoadDataActivity that the observer holds.
 */
package peltarix;

import android.content.Intent;

import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;

import app.quiz.handler.QuizLoadObserver;

/**
 * Runs on the main thread once the quiz loader's data is saved: the loader is marked loaded, the
 * quiz home opens (as a first open when the data was saved for the first time) and the loader
 * closes.
 */
public final class LoadCompleteRunnable implements Runnable {
    public final QuizLoadObserver observer;
    public final boolean isFirstOpen;

    public LoadCompleteRunnable(QuizLoadObserver observer, boolean isFirstOpen) {
        this.observer = observer;
        this.isFirstOpen = isFirstOpen;
    }

    @Override
    public void run() {
        QuizLoadDataActivity activity = observer.activity;
        // The flag is set first, so it is already true by the time the quiz home starts.
        activity.isLoaded = true;
        Intent intent = new Intent(activity, QuizHomeActivity.class);
        // The flag travels to the quiz home as the boolean extra "is_first_open".
        intent.putExtra("is_first_open", isFirstOpen);
        activity.startActivity(intent);
        // finish follows startActivity, so the loader leaves the back stack and pressing back from
        // the quiz home does not return to it.
        activity.finish();
    }
}

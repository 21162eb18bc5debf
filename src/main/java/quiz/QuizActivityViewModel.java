/*
 * Gives the question screen and its pages one shared place for two listener slots, which one side
 * can fill and the other can call through.
 */
package quiz;

import android.app.Application;

import androidx.annotation.NonNull;

import viewmodel.ApplicationViewModel;

/**
 * Shared by the question screen and its pages: who hears of an answer picked on a page, and of
 * the screen's state changes.
 */
public class QuizActivityViewModel extends ApplicationViewModel {

    /**
     * Null until the question screen sets it.
     */
    public SelectionListener selectionListener;

    public StateListener stateListener;

    public QuizActivityViewModel(@NonNull Application app) {
        super(app);
    }

    /**
     * Held while a question screen is open; DispatchClickListener reads the screen back from it
     * when an answer is picked.
     */
    public interface SelectionListener {
    }

    public interface StateListener {
        /**
         * Receives the question screen's new state as an int.
         */
        void onStateChanged(int state);
    }
}

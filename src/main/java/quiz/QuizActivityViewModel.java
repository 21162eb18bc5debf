package quiz;

import android.app.Application;

import androidx.annotation.NonNull;

import viewmodel.ApplicationViewModel;

/**
 * Shared by the question screen and its pages: who hears of an answer picked on a page, and of
 * the screen's state changes.
 */
public class QuizActivityViewModel extends ApplicationViewModel {

    public SelectionListener selectionListener;

    public StateListener stateListener;

    public QuizActivityViewModel(@NonNull Application app) {
        super(app);
    }

    public interface SelectionListener {
        void onAnswerSelected(int position);
    }

    public interface StateListener {
        void onStateChanged(int state);
    }
}

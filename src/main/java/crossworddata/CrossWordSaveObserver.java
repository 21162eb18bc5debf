/*
 * An Rx single observer whose success ends the crossword loading screen's wait. It touches only
 * the activity's loadTimer, a TaskRunnable and the static navigateToHome, in that order.
 */
package crossworddata;

import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import peltarix.TaskRunnable;

/**
 * Once the loaded crossword is saved: the progress timer stops, the bar shows 100% and the home
 * screen opens (as a first open when the data was saved for the first time).
 */
public class CrossWordSaveObserver extends SimpleSingleObserver<Object> {
    public final CrossWordLoadDataActivity activity;
    public final boolean isFirstSave;

    public CrossWordSaveObserver(CrossWordLoadDataActivity activity, boolean isFirstSave) {
        this.activity = activity;
        this.isFirstSave = isFirstSave;
    }

    @Override
    public void onSuccess(Object saved) {
        // loadTimer can be null, so it is checked before cancel.
        if (activity.loadTimer != null) {
            activity.loadTimer.cancel();
        }
        // The TaskRunnable runs directly on this thread rather than being posted, so the 100 value
        // is applied before navigateToHome is called.
        new TaskRunnable(activity, 100).run();
        CrossWordLoadDataActivity.navigateToHome(activity, isFirstSave);
    }
}

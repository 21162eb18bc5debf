/*
 * Unlock listener handed to the discover quiz dialog; it keeps the quiz home screen and the chosen
 * quiz item, and on unlock hands both to a runnable on the UI thread.
 */
package unlock;

import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.dialog.UnlockDiscoverQuizDialog;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;

/**
 * Unlocks the discover quiz the unlock dialog was opened for, once its rewarded ad has been
 * watched.
 */
public final class UnlockQuizCallback implements UnlockDiscoverQuizDialog.OnUnlockListener {
    public final QuizHomeActivity target;
    public final QuizItemBean argument;

    public UnlockQuizCallback(QuizHomeActivity target, QuizItemBean argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onUnlock() {
        // runOnUiThread runs the runnable at once on the main thread and posts it from any other
        // thread.
        target.runOnUiThread(new androidx.constraintlayout.motion.widget.MultiCaseRunnable(target, argument));
    }
}

/*
 * Posted to a view to start its fade-in. run animates the view to full opacity over 500 ms after a
 * delay of (position + 1) * 500 ms, so position 0 starts at 500 ms and position 3 at 2000 ms. The
 * mode only picks a switch branch; every branch runs the same animation, so the result does not
 * depend on it.
 */
package peltarix;

import android.view.View;

import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;

public final class FadeInRunnable implements Runnable {

    public final View view;
    public final int position;

    /**
     * Every mode stores view and position the same way. CrossWordHomeObserver posts mode 0 on
     * every animated row and mode 1 on all but the last.
     */
    public FadeInRunnable(View view, int position, int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                this.view = view;
                this.position = position;
            } else {
                this.view = view;
                this.position = position;
            }
        } else {
            this.view = view;
            this.position = position;
        }
    }


    public final int mode;
    @Override
    public final void run() {

        switch (this.mode) {
            case 0: {
                final View view = this.view;
                final int position = this.position;
                int defaultFlag = CrossWordHomeActivity.DEFAULT_FLAG;
                // The delay grows with position, so rows appear one after another in order.
                view.animate().alphaBy(0.0f).alpha(1.0f).setDuration(500L).setStartDelay((position + 1) * 500).start();
            }
            break;
            case 1: {
                final View view = this.view;
                final int position = this.position;
                int defaultFlag = CrossWordHomeActivity.DEFAULT_FLAG;
                view.animate().alphaBy(0.0f).alpha(1.0f).setDuration(500L).setStartDelay((position + 1) * 500).start();
            }
            break;
            case 2: {
                final View view = this.view;
                final int position = this.position;
                int defaultIndex = QuizHomeActivity.defaultIndex;
                view.animate().alphaBy(0.0f).alpha(1.0f).setDuration(500L).setStartDelay((position + 1) * 500).start();
            }
            break;
            default: {
                final View view = this.view;
                final int position = this.position;
                int defaultIndex = QuizHomeActivity.defaultIndex;
                view.animate().alphaBy(0.0f).alpha(1.0f).setDuration(500L).setStartDelay((position + 1) * 500).start();
            }
            break;
        }
    }
}

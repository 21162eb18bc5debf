/*
 * Runs one of two home-guide steps, picked by the action code given at construction: 0 dismisses
 * the guide dialog, and any other value plays a scripted swipe on its ViewPager. The swipe creates
 * a single MotionEvent and uses it in order. First the down dispatch here, then
 * HomeGuideAnimUpdater for each move, then HomeGuideAnimListener, which sends the release and
 * recycles it.
 */
package app.share;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dradaza.bible.ui.dialog.HomeGuideDialog;

import java.util.Objects;

public final class HomeGuideRunnable implements Runnable {
    public final int action;
    public final HomeGuideDialog homeGuide;

    @Override
    public void run() {
        switch (action) {
            case 0: {
                final HomeGuideDialog homeGuide = this.homeGuide;
                final int initialState = HomeGuideDialog.INITIAL_STATE;
                homeGuide.dismiss();
            }
            break;
            default: {
                // Simulates a drag across the guide pager, then flips to the next page
                final HomeGuideDialog homeGuide = this.homeGuide;
                final int initialState = HomeGuideDialog.INITIAL_STATE;
                Objects.requireNonNull(homeGuide);
                // x runs from 400 to 250 over 800 ms while y stays at 500, a leftward drag of 150
                // pixels.
                final ValueAnimator animator = ValueAnimator.ofInt(new int[]{400, 250});
                animator.setDuration(800L);
                final MotionEvent event = MotionEvent
                        .obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 400.0f, 500.0f, 0);
                // The down is dispatched before the animator starts, so the pager sees the gesture
                // begin before any move arrives.
                homeGuide.viewPager.dispatchTouchEvent(event);
                animator.addUpdateListener(new HomeGuideAnimUpdater(homeGuide, event));
                animator.addListener(new HomeGuideAnimListener(homeGuide, event));
                animator.start();
                break;
            }
        }
    }

    public HomeGuideRunnable(HomeGuideDialog homeGuide, int action) {
        this.action = action;
        this.homeGuide = homeGuide;
    }
}

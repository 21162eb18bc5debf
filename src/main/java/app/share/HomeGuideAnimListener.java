/*
 * Ends the simulated swipe on the home guide. When the animator finishes, it re-sends the shared
 * touch event to the guide's ViewPager as an ACTION_UP, recycles it, and 200 ms later animates the
 * pager to page 1.
 */
package app.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;

import com.dradaza.bible.ui.dialog.HomeGuideDialog;

public class HomeGuideAnimListener extends AnimatorListenerAdapter {
    public final HomeGuideDialog homeGuide;
    public final MotionEvent event;

    public HomeGuideAnimListener(HomeGuideDialog homeGuideDialog, MotionEvent event) {
        this.homeGuide = homeGuideDialog;
        this.event = event;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // Action 1 is MotionEvent.ACTION_UP, closing the drag begun by the earlier ACTION_DOWN and
        // ACTION_MOVE dispatches.
        this.event.setAction(1);
        this.homeGuide.viewPager.dispatchTouchEvent(this.event);
        // The shared event is recycled here, so nothing may use it after the animation ends.
        this.event.recycle();
        // Posting on the indicator view delays the page change by 200 ms on that view's thread.
        this.homeGuide.binding.indicator.postDelayed(new Runnable() {
            @Override
            public void run() {
                homeGuide.viewPager.setCurrentItem(1, true);
            }
        }, (long) 200);
    }
}

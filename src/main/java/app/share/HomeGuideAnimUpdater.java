/*
 * Drives the middle of the simulated swipe. On each animation frame it moves the shared touch
 * event to the animated x at a fixed y of 500, marks it ACTION_MOVE and dispatches it to the
 * guide's ViewPager.
 */
package app.share;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.dradaza.bible.ui.dialog.HomeGuideDialog;

import java.util.Objects;

public final class HomeGuideAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final HomeGuideDialog homeGuide;
    public final MotionEvent touchEvent;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        final HomeGuideDialog homeGuide = this.homeGuide;
        final MotionEvent event = this.touchEvent;
        final int initialState = HomeGuideDialog.INITIAL_STATE;
        Objects.requireNonNull(homeGuide);
        // The animator comes from ValueAnimator.ofInt, so the value is an Integer; with 400 to 250
        // the touch point moves left by 150 pixels over the run.
        event.setLocation(((Integer) animator.getAnimatedValue()).intValue(), 500.0f);
        // Action 2 is MotionEvent.ACTION_MOVE.
        event.setAction(2);
        homeGuide.viewPager.dispatchTouchEvent(event);
    }

    public HomeGuideAnimUpdater(HomeGuideDialog homeGuide, MotionEvent motionEvent) {
        this.homeGuide = homeGuide;
        this.touchEvent = motionEvent;
    }
}

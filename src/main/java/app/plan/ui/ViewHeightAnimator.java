/*
 * Drives a view's height from a ValueAnimator, setting it to fullHeight times the animated value
 * on each frame.
 */
package app.plan.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final float fullHeight;

    public ViewHeightAnimator(View view, float fullHeight) {
        this.view = view;
        this.fullHeight = fullHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float progress = (float) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int)(fullHeight * progress);

        // Height never drops below 1 px: with fullHeight 200 at value 0.004 the product truncates
        // to 0 and is raised to 1.
        if (layoutParams.height < 1) {
            layoutParams.height = 1;
        }
        view.requestLayout();
    }
}

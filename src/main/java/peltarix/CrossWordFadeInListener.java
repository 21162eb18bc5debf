/*
 * When the animation it listens to ends, sets every child of the activity's level container to
 * full opacity, including rows that were hidden but never animated. The other callbacks do
 * nothing.
 */
package peltarix;

import android.animation.Animator;

import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;

public class CrossWordFadeInListener implements Animator.AnimatorListener {
    public final CrossWordHomeActivity activity;

    public CrossWordFadeInListener(CrossWordHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (int i = 0; i < activity.binding.levelContainer.getChildCount(); i++) {
            this.activity.binding.levelContainer.getChildAt(i).setAlpha(1f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

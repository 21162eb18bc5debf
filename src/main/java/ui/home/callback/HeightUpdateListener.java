/*
 * Update listener for a value animator on the second prayer screen; it fades the quiz, start, day
 * and title texts toward the animated value.
 */
package ui.home.callback;

import android.animation.ValueAnimator;

import com.dradaza.bible.ui.home.PrayDetailActivity2;

/**
 * Drives the step change of the new prayer screen: the texts on screen fade out with the value
 * (1 to 0) before the next step's texts come in.
 */
public class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PrayDetailActivity2 activity;

    public HeightUpdateListener(PrayDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; an int animator would
        // throw ClassCastException.
        float value = (float) animation.getAnimatedValue();
        // Math.min only ever lowers alpha: a text already at 0.3 stays at 0.3 when the value is
        // 0.6, so no text brightens even if the value rises.
        activity.binding.quizText.setAlpha(Math.min(value, activity.binding.quizText.getAlpha()));
        activity.binding.startText.setAlpha(Math.min(value, activity.binding.startText.getAlpha()));
        activity.binding.dayText.setAlpha(Math.min(value, activity.binding.dayText.getAlpha()));
        activity.binding.titleText.setAlpha(Math.min(value, activity.binding.titleText.getAlpha()));
    }
}

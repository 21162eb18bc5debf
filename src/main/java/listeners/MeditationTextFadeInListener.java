/*
 * Chains the meditation step's second fade: when the title's animator ends, startText is animated
 * to full opacity.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dradaza.bible.ui.home.PrayDetailActivity2;

/**
 * The meditation's title is in: its text fades in after it.
 */
public class MeditationTextFadeInListener extends AnimatorListenerAdapter {
    public final PrayDetailActivity2 activity;

    public MeditationTextFadeInListener(PrayDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // View.animate() returns the same animator for a view every time, so setListener(null)
        // clears any listener kept from an earlier step; the text goes from its current alpha to 1
        // over 1000 ms.
        activity.binding.startText.animate().alphaBy(0f).alpha(1f).setStartDelay(1).setDuration(1000).setListener(null).start();
    }
}

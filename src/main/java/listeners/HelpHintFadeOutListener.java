/*
 * Hides the swipe hint for good once its fade-out animator ends, working on the checkinFrame view
 * held by the PrayDetailActivity2 binding.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dradaza.bible.ui.home.PrayDetailActivity2;

/**
 * The swipe hint has faded out: it is removed.
 */
public class HelpHintFadeOutListener extends AnimatorListenerAdapter {
    public final PrayDetailActivity2 activity;

    public HelpHintFadeOutListener(PrayDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Any view animation still attached to the frame is cleared first; GONE then takes the
        // frame out of the layout, so it no longer takes space.
        activity.binding.checkinFrame.clearAnimation();
        activity.binding.checkinFrame.setVisibility(View.GONE);
    }
}

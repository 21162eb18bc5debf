/*
 * Starts the swipe hint's repeated shake when the animator that brought the hint in has ended, by
 * handing the activity's shake runnable to its handler.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dradaza.bible.ui.home.PrayDetailActivity2;

/**
 * The swipe hint of the new prayer screen is shown: it starts shaking (every 2 s until the first
 * swipe).
 */
public class HelpHintShownListener extends AnimatorListenerAdapter {
    public final PrayDetailActivity2 activity;

    public HelpHintShownListener(PrayDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The runnable is posted rather than run, so the shake first runs on the handler's thread
        // after this callback has returned.
        activity.getHandler().post(activity.getShakeRunnable());
    }
}

/*
 * Chains the prayer step's last fades: when the title's animator ends, startText and the Amen
 * button titleText are brought to full opacity together.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dradaza.bible.ui.home.PrayDetailActivity2;

/**
 * The prayer's title is in: its text fades in, and with it the Amen button (titleText), which the
 * other steps hide.
 */
public class PrayTextFadeInListener extends AnimatorListenerAdapter {
    public final PrayDetailActivity2 activity;

    public PrayTextFadeInListener(PrayDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // setListener(null) clears a listener that the view's shared animator may still hold from
        // an earlier step, so that listener is not called again when this fade ends.
        activity.binding.startText.animate().alphaBy(0f).alpha(1f).setStartDelay(1).setDuration(1000).setListener(null).start();
        // Alpha goes to 0 before the view is made visible, so the button does not show at full
        // opacity for a frame before its fade starts.
        activity.binding.titleText.setAlpha(0f);
        activity.binding.titleText.setVisibility(View.VISIBLE);
        activity.binding.titleText.animate().alphaBy(0f).alpha(1f).setStartDelay(1).setDuration(1000).start();
    }
}

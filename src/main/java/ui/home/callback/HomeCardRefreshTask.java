/*
 * A Runnable that the check-in observer posts to the check-in frame. Action 0 shows the check-in
 * red dot when a stored preference allows it. Any other action stops the fragment's animations. It
 * reads the fragment through the owning observer.
 */
package ui.home.callback;

import android.view.View;

import com.dradaza.bible.utils.SPUtil;

public final class HomeCardRefreshTask implements Runnable {
    public final int action;
    public final HomeCardCheckInObserver owner;

    @Override
    public final void run() {
        // Only 0 has its own case, and every other value, such as the 1 that
        // HomeCardCheckInObserver posts, stops the animations.
        switch (action) {
            default:
                owner.fragment.stopAnimations();
                break;
            case 0:
                // The preference defaults to TRUE, so the dot shows when the key was never
                // written. A false value leaves the dot as it is, hidden by the observer.
                if (SPUtil.getInstant().get("is_show_thoughts_dot", Boolean.TRUE).booleanValue()) {
                    owner.fragment.binding.ivCheckinRedPoint.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public HomeCardRefreshTask(final HomeCardCheckInObserver owner, final int action) {
        this.action = action;
        this.owner = owner;
    }
}

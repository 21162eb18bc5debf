/*
 * Runs a deferred step that CheckInObserver posts to the check-in layout. Type 0 may show the
 * check-in red dot again; any other type cancels the home fragment's animations. It runs after
 * CheckInObserver has already set the dot.
 */
package home;

import android.view.View;

import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.utils.SPUtil;

public final class HomeThoughtsRunnable implements Runnable {
    public final CheckInObserver observer;
    public final int type;
    public HomeThoughtsRunnable(CheckInObserver observer, int type) {
        this.type = type;
        this.observer = observer;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                CheckInObserver checkInObserver = this.observer;
                // The dot is shown only if "is_show_thoughts_dot" is true, which is the default
                // when the key is unset; otherwise the dot is left as it is.
                if (SPUtil.getInstant().get("is_show_thoughts_dot", Boolean.TRUE)) {
                    checkInObserver.fragment.binding.checkInRedPoint.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                // Already checked in today
                HomeFragmentV4 homeFragment = this.observer.fragment;
                int mode = HomeFragmentV4.DEFAULT_MODE;
                homeFragment.cancelAnimations();
                return;
            }
        }
    }
}

/*
 * Runs one deferred home-screen action chosen by type. Type 0 shows the vertical guide dialog, 1
 * taps the check-in layout, 2 taps the pray layout, and any other value loads crossword data and
 * hands it to CrossWordShortcutObserver. Each case first returns without acting if the fragment
 * has no activity or has already saved its state; showing a dialog after that point would throw.
 */
package home;

import androidx.fragment.app.Fragment;

import app.viewmodel.factory.AppViewModelProviders;
import app.crossword.CrossWordViewModel;

import com.dradaza.bible.ui.dialog.HomeVerticalGuideDialog;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;

public final class HomeActionRunnable implements Runnable {
    public final int type;
    public final HomeFragmentV4 fragment;
    public HomeActionRunnable(HomeFragmentV4 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                Fragment homeFragment = this.fragment;
                // The dialog goes into the child fragment manager under the tag "home_guide".
                if (homeFragment.getActivity() != null && !homeFragment.isStateSaved()) {
                    HomeVerticalGuideDialog dialog = new HomeVerticalGuideDialog();
                    dialog.host = androidx.constraintlayout.core.state.OwnerlessListener.guideHost;
                    dialog.show(homeFragment.getChildFragmentManager(), "home_guide");
                    return;
                }
                return;
            }
            case 1: {
                HomeFragmentV4 homeFragment = this.fragment;
                int mode = HomeFragmentV4.DEFAULT_MODE;
                if (homeFragment.getActivity() == null || homeFragment.isStateSaved()) {
                    return;
                }
                // performClick runs the layout's own click listener, so the result matches a real
                // tap.
                homeFragment.binding.checkInLayout.performClick();
                return;
            }
            case 2: {
                HomeFragmentV4 homeFragment = this.fragment;
                int mode = HomeFragmentV4.DEFAULT_MODE;
                if (homeFragment.getActivity() == null || homeFragment.isStateSaved()) {
                    return;
                }
                homeFragment.binding.prayLayout.performClick();
                return;
            }
            // Every type other than 0, 1 and 2, negative values included, lands here.
            default: {
                HomeFragmentV4 homeFragment = this.fragment;
                int mode = HomeFragmentV4.DEFAULT_MODE;
                if (homeFragment.getActivity() == null || homeFragment.isStateSaved()) {
                    return;
                }
                // Load the crossword data, then open the matching crossword screen
                AppViewModelProviders.forActivity(homeFragment.getActivity()).get(
                        CrossWordViewModel.class
                ).loadCrossWord().subscribe(new CrossWordShortcutObserver(homeFragment));
                return;
            }
        }
    }
}

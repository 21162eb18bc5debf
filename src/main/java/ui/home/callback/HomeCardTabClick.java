/*
 * A Runnable that carries out a home card tab action. Action 0 clicks the copy button and action 1
 * clicks the pray entry. Any other action loads crossword data through the activity-scoped
 * CrossWordViewModel and hands the result to HomeCardCrossWordObserver. Every branch first
 * requires an attached fragment whose state is not saved.
 */
package ui.home.callback;

import com.dradaza.bible.ui.home.PagerHomeCardImageFragment;

import app.crossword.CrossWordViewModel;
import app.viewmodel.factory.AppViewModelProviders;

public final class HomeCardTabClick implements Runnable {
    public final int action;
    public final PagerHomeCardImageFragment fragment;

    @Override
    public final void run() {
        // Actions 0 and 1 are handled explicitly. Any other value, such as 2, triggers the
        // crossword load.
        switch (action) {
            case 0:
                if (fragment.getActivity() != null && !fragment.isStateSaved()) {
                    fragment.binding.ivHomeCopy.performClick();
                }
                break;
            case 1:
                if (fragment.getActivity() != null && !fragment.isStateSaved()) {
                    fragment.binding.flHomePray.performClick();
                }
                break;
            default:
                if (fragment.getActivity() != null && !fragment.isStateSaved()) {
                    // The view model is looked up per activity, so crossword state is shared with
                    // other fragments of the same activity. The subscription starts the load right
                    // away.
                    AppViewModelProviders.forActivity(fragment.getActivity()).get(CrossWordViewModel.class)
                            .loadCrossWord().subscribe(new HomeCardCrossWordObserver(fragment));
                }
                break;
        }
    }

    public HomeCardTabClick(final PagerHomeCardImageFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
}

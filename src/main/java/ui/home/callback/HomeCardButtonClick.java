/*
 * A Runnable that replays a tap on the home card fragment. Action 0 clicks the share image, and
 * any other action clicks the quiz entry. Either click happens only while the fragment is attached
 * and its state is not saved.
 */
package ui.home.callback;

import com.dradaza.bible.ui.home.PagerHomeCardImageFragment;

public final class HomeCardButtonClick implements Runnable {
    public final int action;
    public final PagerHomeCardImageFragment fragment;

    @Override
    public final void run() {
        // Only 0 has its own case. Every other value, such as 1 or -1, falls to default and clicks
        // llHomeQuiz.
        switch (action) {
            default:
                // The guard skips the click when the fragment is detached or past
                // onSaveInstanceState, because the click handler could start activities or touch
                // views at that point.
                if (fragment.getActivity() != null && !fragment.isStateSaved()) {
                    fragment.binding.llHomeQuiz.performClick();
                }
                break;
            case 0:
                if (fragment.getActivity() != null && !fragment.isStateSaved()) {
                    fragment.binding.ivHomeShare.performClick();
                }
                break;
        }
    }

    public HomeCardButtonClick(final PagerHomeCardImageFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
}

/*
 * Runs when the ad's countdown ends. It does nothing once the dialog has no activity; otherwise it
 * dismisses the dialog or swaps the countdown text for the close image.
 */
package app.share;

import android.view.View;

import com.dradaza.bible.ui.dialog.ReadTeamAdDialog;

/**
 * The team ad's countdown has run: it closes by itself unless the user touched it, in which case
 * its close button shows in place of the countdown.
 */
public class ReadTeamAdHideTask implements Runnable {
    public final ReadTeamAdDialog dialog;

    public ReadTeamAdHideTask(ReadTeamAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.getActivity() == null) {
            return;
        }
        if (dialog.canAutoClose) {
            dialog.dismissAllowingStateLoss();
            return;
        }
        dialog.binding.titleText.setVisibility(View.GONE);
        dialog.binding.imageView.setVisibility(View.VISIBLE);
    }
}

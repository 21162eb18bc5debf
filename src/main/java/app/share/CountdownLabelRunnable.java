/*
 * Shows the RemoveAdDialog's current countdownSeconds with an "s" suffix in its countdown label,
 * and does nothing once the dialog has no activity.
 */
package app.share;

import com.dradaza.bible.ui.dialog.RemoveAdDialog;

public class CountdownLabelRunnable implements Runnable {
    public final RemoveAdDialog dialog;

    public CountdownLabelRunnable(RemoveAdDialog removeAdDialog) {
        dialog = removeAdDialog;
    }

    @Override
    public void run() {
        // A null activity means the dialog is no longer attached, so this tick is skipped.
        if (dialog.getActivity() == null) {
            return;
        }
        // The seconds are read when run, not when built; for example, 5 shows as "5s".
        dialog.binding.countdownText.setText(dialog.countdownSeconds + "s");
    }
}

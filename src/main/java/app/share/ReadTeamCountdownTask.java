/*
 * Runnable that copies the dialog's countdownSeconds into its title text. When the dialog no
 * longer has an activity, the run returns without touching the binding.
 */
package app.share;

import com.dradaza.bible.ui.dialog.ReadTeamAdDialog;

/**
 * The team ad's countdown shows the seconds left (at the start and on each tick, see
 * ReadTeamCountdownUpdater).
 */
public class ReadTeamCountdownTask implements Runnable {
    public final ReadTeamAdDialog dialog;

    public ReadTeamCountdownTask(ReadTeamAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.getActivity() == null) {
            return;
        }
        dialog.binding.titleText.setText(String.valueOf(dialog.countdownSeconds));
    }
}

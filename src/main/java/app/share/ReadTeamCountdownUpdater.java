/*
 * Adds nothing to ReadTeamCountdownTask: each run writes the dialog's countdownSeconds into its
 * title, as the task does.
 */
package app.share;

import com.dradaza.bible.ui.dialog.ReadTeamAdDialog;

/**
 * One tick of the team ad's countdown: the seconds left are shown again.
 */
public class ReadTeamCountdownUpdater extends ReadTeamCountdownTask {

    public ReadTeamCountdownUpdater(ReadTeamAdDialog dialog) {
        super(dialog);
    }
}

/*
 * Shows the ad's content text when run, but leaves the views alone once the dialog is no longer
 * attached to an activity.
 */
package app.share;

import android.view.View;

import com.dradaza.bible.ui.dialog.ReadTeamAdDialog;

/**
 * Two seconds into the team ad: its call to action (the invite) shows.
 */
public class ReadTeamAdShowTask implements Runnable {
    public final ReadTeamAdDialog dialog;

    public ReadTeamAdShowTask(ReadTeamAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.getActivity() == null) {
            return;
        }
        dialog.binding.contentText.setVisibility(View.VISIBLE);
    }
}

/*
 * Closes the ReadTeamShareDialog it was built with when the bound view is clicked; of the
 * constructor arguments only the dialog is kept.
 */
package app.team.listeners;

import android.view.View;

import com.dradaza.bible.ui.dialog.ReadTeamShareDialog;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;

public class ShareDialogDismissListener implements View.OnClickListener {

    public final ReadTeamShareDialog dialog;

    public ShareDialogDismissListener(ReadTeamDetailActivity activity, ReadTeamShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

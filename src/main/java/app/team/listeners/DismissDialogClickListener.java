/*
 * On click, closes the given CommonTitleMessageDialog and then the invite activity's shareDialog.
 * shareDialog must already be set on the activity when the click happens.
 */
package app.team.listeners;

import android.view.View;

import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final InviteJoinTeamActivity activity;
    public final CommonTitleMessageDialog dialog;

    public DismissDialogClickListener(InviteJoinTeamActivity activity, CommonTitleMessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.shareDialog.dismiss();
    }
}

/*
 * When the dialog it is attached to is dismissed, it dismisses the CommonTitleMessageDialog given
 * at construction, so closing one dialog also closes that one.
 */
package app.team.listeners;

import android.content.DialogInterface;

import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CommonTitleMessageDialog dialog;

    public DialogDismissListener(InviteJoinTeamActivity activity, CommonTitleMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}

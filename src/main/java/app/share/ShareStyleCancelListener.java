/*
 * Negative-button handler of the leave alert: closes the alert, passes dialog.style back to
 * shareCard.onStyleChange, then runs the share dialog's onCancel().
 */
package app.share;

import android.content.DialogInterface;

import com.dradaza.bible.ui.dialog.NewShareContentDialog;

public class ShareStyleCancelListener implements android.content.DialogInterface.OnClickListener {
    public final NewShareContentDialog dialog;

    public ShareStyleCancelListener(NewShareContentDialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dialog.shareCard.onStyleChange(dialog.style);
        dialog.onCancel();
    }
}

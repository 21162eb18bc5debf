/*
 * Dismiss listener that calls dismiss() on the CheckinShareImageDialog it holds whenever the
 * dialog it is registered on is dismissed.
 */
package app.share;

import android.content.DialogInterface;

import com.dradaza.bible.ui.dialog.CheckinShareImageDialog;

public class CheckinShareDismissListener implements DialogInterface.OnDismissListener {

    public final CheckinShareImageDialog dialog;

    public CheckinShareDismissListener(CheckinShareImageDialog d) {
        dialog = d;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}

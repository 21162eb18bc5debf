/*
 * Button listener that closes the dialog whose button was clicked, and does nothing more.
 */
package app.share;

import android.content.DialogInterface;

import com.dradaza.bible.ui.dialog.ShareContentDialog;

public class ShareDismissClickListener implements DialogInterface.OnClickListener {
    public ShareDismissClickListener(ShareContentDialog shareContentDialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Alert button listener that only dismisses the dialog whose button was pressed, leaving the
 * NewShareContentDialog behind it open.
 */
package app.share;

import android.content.DialogInterface;

import com.dradaza.bible.ui.dialog.NewShareContentDialog;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(NewShareContentDialog d) {}
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

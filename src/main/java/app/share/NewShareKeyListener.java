/*
 * Key listener for a NewShareContentDialog that takes over key events in two states. Key code 4
 * while editView is visible opens an alert: its positive button only closes the alert, and its
 * negative button runs ShareStyleCancelListener. While selectView is visible, any key event
 * switches back to itemView. Returning true consumes the event; false leaves it to the dialog.
 */
package app.share;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.dialog.NewShareContentDialog;

public final class NewShareKeyListener implements DialogInterface.OnKeyListener {
    public final NewShareContentDialog dialog;

    public NewShareKeyListener(NewShareContentDialog d) {
        dialog = d;
    }

    @Override
    public final boolean onKey(
            DialogInterface dialogInterface,
            int n,
            KeyEvent keyEvent) {
        // This check comes first, so key code 4 with editView visible opens the alert even when
        // selectView is visible too.
        if (n == 4 && dialog.editView.getVisibility() == View.VISIBLE) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(dialog.getContext());
            dialogBuilder.setMessage(R.string.share_image_edit_close_tips);
            dialogBuilder.setPositiveButton(R.string.no_text, new DismissDialogListener(dialog));
            dialogBuilder.setNegativeButton(R.string.leave_text, new ShareStyleCancelListener(dialog));
            AlertDialog dlg = dialogBuilder.create();
            dlg.show();
            return true;
        }
        // This branch applies to any key code, including 4 when editView is not visible.
        if (dialog.selectView.getVisibility() == View.VISIBLE) {
            dialog.itemView.setVisibility(View.VISIBLE);
            dialog.selectView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}

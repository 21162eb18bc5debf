/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * not kept, so the editor stays open.
 */
package app.read;

import android.content.DialogInterface;

import com.dradaza.bible.ui.read.NoteEditActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(NoteEditActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Dialog button handler that closes the dialog and then finishes the note editor activity it
 * holds.
 */
package app.read;

import android.content.DialogInterface;

import com.dradaza.bible.ui.read.NoteEditActivity;

public class DismissAndFinishListener implements DialogInterface.OnClickListener {


    public final NoteEditActivity activity;
    public DismissAndFinishListener(NoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}

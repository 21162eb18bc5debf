/*
 * Click handler that closes the playing-list dialog.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.ui.voice.PlayingListDialog;

public class PlayingListDismissClickListener implements View.OnClickListener {

    public final PlayingListDialog dialog;

    public PlayingListDismissClickListener(PlayingListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

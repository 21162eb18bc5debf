/*
 * Click handler that dismisses the unlock dialog and then finishes the playlist detail activity,
 * so cancelling the unlock leaves the screen entirely.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.ui.voice.PlayListDetailActivity;

import app.share.TopicDialog;

public class PlayListDetailCancelClickListener implements View.OnClickListener {

    public final PlayListDetailActivity activity;
    public final TopicDialog unlockDialog;

    public PlayListDetailCancelClickListener(PlayListDetailActivity activity, TopicDialog unlockDialog) {
        this.activity = activity;
        this.unlockDialog = unlockDialog;
    }

    @Override
    public void onClick(View view) {
        unlockDialog.dismiss();
        activity.finish();
    }
}

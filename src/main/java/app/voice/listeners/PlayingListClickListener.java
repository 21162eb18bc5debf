/*
 * Opens the playlist dialog from the playing screen. The dialog is created lazily once and kept on
 * the activity, so later clicks reuse the same instance.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.ui.voice.PlayingListDialog;
import com.dradaza.bible.ui.voice.VoicePlayingActivity;
import com.dradaza.bible.utils.LogUtils;

public class PlayingListClickListener implements View.OnClickListener {
    public final VoicePlayingActivity activity;

    public PlayingListClickListener(VoicePlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.playlistDialog == null) {
            activity.playlistDialog = new PlayingListDialog();
        }
        // Any exception from showing the dialog is logged with its message rather than rethrown.
        try {
            activity.playlistDialog.showIfNotAdded(activity.getSupportFragmentManager());
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
    }
}

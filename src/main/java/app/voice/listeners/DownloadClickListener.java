/*
 * Shares the audio on the playing screen. When the player's play type is 2 it shares a fixed web
 * page link at once. Otherwise it builds a deep link from the current playlist item's three ids,
 * asks DeepLinkHelper to shorten it asynchronously, and then shares the short link or shows a
 * poor-network hint. The activity's loading dialog is shown before the request and dismissed in
 * whichever callback arrives.
 */
package app.voice.listeners;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.ui.voice.VoicePlayingActivity;
import com.dradaza.bible.utils.ToastUtil;

import app.playlist.PlayingList;
import app.bible.support.DeepLinkHelper;
import com.dradaza.bible.voice.VoicePlayer;

public class DownloadClickListener implements View.OnClickListener {
    public final VoicePlayingActivity activity;

    public DownloadClickListener(VoicePlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (VoicePlayer.getPlayType() == 2) {
            VoicePlayingActivity.shareContent(activity, "https://www.audio-site.example/h5/");
        } else {
            VoiceDaoModel model = PlayingList.getInstance().getCurrent();
            // With no current item there is nothing to share, and returning before the dialog is
            // shown keeps it from staying open with no callback to dismiss it.
            if (model == null) {
                return;
            }
            activity.loadingDialog.show();
            DeepLinkHelper deepLinkHelper = new DeepLinkHelper(activity.currentActivity);
            // The numeric ids become strings through concatenation with "", so a type id of 3 is
            // passed as "3".
            String linkData = deepLinkHelper.buildAudioLink(model.getSpeech_type_id() + "",
                    model.getSpeech_profile_id() + "", model.getDetails_id() + "");
            deepLinkHelper.buildShortLink(linkData, new DeepLinkHelper.ShortLinkCallback() {
                @Override
                public void onLinkReady(String shortLink) {
                    // The link can come back after the screen has started closing, so both
                    // callbacks stop early rather than touch a finishing activity's dialog.
                    if (activity.isFinishing()) {
                        return;
                    }
                    activity.currentActivity.loadingDialog.dismiss();
                    VoicePlayingActivity.shareContent(activity, shortLink);
                }

                @Override
                public void onLinkFailed() {
                    if (activity.isFinishing()) {
                        return;
                    }
                    activity.currentActivity.loadingDialog.dismiss();
                    // On failure nothing is shared; the user only sees the network hint.
                    ToastUtil.showMessage(activity.currentActivity, R.string.reading_poor_network_hint);
                }
            });

        }
    }
}

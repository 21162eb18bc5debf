/*
 * Rewarded-ad callback for unlocking a playlist detail screen. Each completed ad raises the
 * activity's count. Once the count reaches rewardAdCount, an unlock record is saved and the list
 * is enabled; otherwise the dialog shows how many ads remain.
 */
package app.voice.listeners;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.voice.VoiceAdUnlockedModel;
import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.ui.voice.PlayListDetailActivity;

import app.analytics.EventTracker;
import app.share.TopicDialog;
import rewardedads.RewardedAdManager;

public class PlayListDetailUnlockCallback implements RewardedAdManager.AdCallback {

    public final PlayListDetailActivity activity;
    public final TopicDialog unlockDialog;

    public PlayListDetailUnlockCallback(PlayListDetailActivity activity, TopicDialog unlockDialog) {
        this.activity = activity;
        this.unlockDialog = unlockDialog;
    }

    /**
     * Closing the ad early changes nothing, so the count grows only on completion.
     */
    @Override
    public void onAdDismissed() {}

    @Override
    public void onAdCompleted() {
        activity.count++;
        if (activity.count >= PlayListDetailActivity.rewardAdCount) {
            // Persists which type and profile were unlocked, and when.
            VoiceAdUnlockedModel adUnlockedModel = new VoiceAdUnlockedModel();
            adUnlockedModel.setSpeech_type_id(activity.typeId);
            adUnlockedModel.setSpeech_profile_id(activity.profileId);
            adUnlockedModel.setAddtime(System.currentTimeMillis());
            VoiceDaoManager.getInstance().saveAdUnlocked(adUnlockedModel);
            // Enabling the adapter and redrawing it makes the items usable without reloading the
            // screen.
            activity.adapter.isDisabled = false;
            activity.adapter.notifyDataSetChanged();
            unlockDialog.dismiss();
        } else {
            // Example: with rewardAdCount 3, after the first completed ad the hint ends in *2.
            unlockDialog.showHintText(
                    activity.getString(R.string.audio_unlock_after_watching_video) + "*" +
                            (PlayListDetailActivity.rewardAdCount - activity.count)
            );
        }
        // A success event is logged for every completed ad, even below the threshold; a type other
        // than these three logs nothing.
        if ("playlist".equals(activity.type)) {
            EventTracker.getInstance().logEvent("audio_unlockSuc_album");
        } else if ("livro".equals(activity.type)) {
            EventTracker.getInstance().logEvent("audio_unlockSuc_livro");
        } else if ("plan".equals(activity.type)) {
            EventTracker.getInstance().logEvent("audio_unlockSuc_plan");
        }
    }
}

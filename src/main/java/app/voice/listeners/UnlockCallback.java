/*
 * Runs once a rewarded ad has been watched for a locked voice item. It puts the item at the top of
 * the playlist, makes it current and plays it. It then records the unlock under the item's type
 * and profile ids with the current time, and logs an analytics event. Dismissing the ad without
 * completing it does nothing.
 */
package app.voice.listeners;

import com.dradaza.bible.dao.voice.VoiceAdUnlockedModel;
import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.VoiceFragment;

import app.analytics.EventTracker;
import app.playlist.PlayingList;
import com.dradaza.bible.voice.VoicePlayer;
import rewardedads.RewardedAdManager;

public class UnlockCallback implements RewardedAdManager.AdCallback {

    public final VoiceModel model;

    /**
     * The fragment argument is not stored; only the model is kept.
     */
    public UnlockCallback(VoiceFragment fragment, VoiceModel model) {
        this.model = model;
    }

    @Override
    public void onAdCompleted() {
        PlayingList.getInstance().toggleAtTop(model.toVoiceDaoModel());
        PlayingList.getInstance().currentIndex = 0;
        VoicePlayer.play();
        VoiceAdUnlockedModel unlockedModel = new VoiceAdUnlockedModel();
        unlockedModel.setSpeech_type_id(model.getSpeechTypeId());
        unlockedModel.setSpeech_profile_id(model.getSpeechProfileId());
        // The unlock time is stored in milliseconds since the epoch.
        unlockedModel.setAddtime(System.currentTimeMillis());
        VoiceDaoManager.getInstance().saveAdUnlocked(unlockedModel);
        EventTracker.getInstance().logEvent("audio_unlockSuc_psg");
    }

    @Override
    public void onAdDismissed() {

    }
}

/*
 * Rewarded-ad callback created by PlayVoiceObserver when a locked voice needs unlocking. On
 * completion it stores an unlock record for the observer's voice, keyed by speech type and profile
 * id and stamped with the current time, then toggles playback on the observer's activity.
 */
package com.dradaza.bible.ui.voice;

import com.dradaza.bible.dao.voice.VoiceAdUnlockedModel;
import com.dradaza.bible.dao.voice.VoiceDaoManager;

import rewardedads.RewardedAdManager;

public class PlayUnlockCallback implements RewardedAdManager.AdCallback {
    public final PlayVoiceObserver owner;

    public PlayUnlockCallback(PlayVoiceObserver owner) {
        this.owner = owner;
    }

    /**
     * Closing the ad early saves no unlock and starts no playback.
     */
    @Override
    public void onAdDismissed() {
        // 不做任何处理
    }

    @Override
    public void onAdCompleted() {
        VoiceAdUnlockedModel model = new VoiceAdUnlockedModel();
        model.setSpeech_type_id(owner.voiceModel.getSpeechTypeId());
        model.setSpeech_profile_id(owner.voiceModel.getSpeechProfileId());
        model.setAddtime(System.currentTimeMillis());

        VoiceDaoManager.getInstance().saveAdUnlocked(model);
        PassagesListActivity.togglePlayback(owner.activityHolder.activity, owner.voiceModel);
    }
}

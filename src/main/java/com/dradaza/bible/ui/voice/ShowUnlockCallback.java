/*
 * Rewarded-ad callback paired with PositionVoiceObserver. When the ad completes it saves an unlock
 * record for the observer's voice (speech type id, profile id, current time), then adds the
 * observer's stored position to the play list. Closing the ad early leaves everything unchanged.
 */
package com.dradaza.bible.ui.voice;

import com.dradaza.bible.dao.voice.VoiceAdUnlockedModel;
import com.dradaza.bible.dao.voice.VoiceDaoManager;

import rewardedads.RewardedAdManager;

public class ShowUnlockCallback implements RewardedAdManager.AdCallback{
    public final PositionVoiceObserver observer;

    public ShowUnlockCallback(PositionVoiceObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAdDismissed() {
        // 不做任何处理
    }

    @Override
    public void onAdCompleted() {
        VoiceAdUnlockedModel model = new VoiceAdUnlockedModel();
        model.setSpeech_type_id(observer.voiceModel.getSpeechTypeId());
        model.setSpeech_profile_id(observer.voiceModel.getSpeechProfileId());
        model.setAddtime(System.currentTimeMillis());

        VoiceDaoManager.getInstance().saveAdUnlocked(model);
        PassagesListActivity.addToPlayList(observer.activityHolder.activity, observer.position);
    }
}

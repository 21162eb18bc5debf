/*
 * Handles the Boolean result of the Single it observes and decides whether a voice can play at
 * once. Playback toggles straight away when the voice isn't locked (isLock other than 1), pay info
 * exists or the result is true. Otherwise an unlock dialog opens with a PlayUnlockCallback that
 * toggles playback after the ad.
 */
package com.dradaza.bible.ui.voice;

import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.coroutines.CoroutineHelpersKt;

public class PlayVoiceObserver extends SimpleSingleObserver {
    public final VoiceModel                                voiceModel;
    public final PassagesListActivity.PassagesListCallback activityHolder;

    public PlayVoiceObserver(PassagesListActivity.PassagesListCallback activityHolder, VoiceModel voiceModel) {
        this.activityHolder = activityHolder;
        this.voiceModel = voiceModel;
    }

    @Override
    public void onSuccess(Object o) {
        Boolean isUnlocked = (Boolean) o;
        if (voiceModel.getIsLock() != 1 || CoroutineHelpersKt.hasPayInfo() || isUnlocked) {
            //直接播放
            PassagesListActivity.togglePlayback(activityHolder.activity, voiceModel);
            return;
        }

        //弹框解锁
        PassagesListActivity.showUnlockDialog(activityHolder.activity, new PlayUnlockCallback(this));
    }
}

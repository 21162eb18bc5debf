/*
 * Applies the same gate as PlayVoiceObserver, but for adding a voice to the play list at a stored
 * position. The position is added directly when the voice isn't locked (isLock other than 1), pay
 * info exists or the Boolean result is true. Otherwise the unlock dialog opens with a
 * ShowUnlockCallback that adds the position once the ad completes.
 */
package com.dradaza.bible.ui.voice;

import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.coroutines.CoroutineHelpersKt;

public class PositionVoiceObserver extends SimpleSingleObserver {
    public final VoiceModel voiceModel;
    public final PassagesListActivity.PassagesListCallback activityHolder;
    public final int position;

    public PositionVoiceObserver(PassagesListActivity.PassagesListCallback activityHolder, VoiceModel voiceModel, int position) {
        this.activityHolder = activityHolder;
        this.voiceModel = voiceModel;
        this.position = position;
    }

    @Override
    public void onSuccess(Object o) {
        Boolean isUnlocked = (Boolean) o;
        if (voiceModel.getIsLock() != 1 || CoroutineHelpersKt.hasPayInfo() || isUnlocked) {
            //无需解锁
            PassagesListActivity.addToPlayList(activityHolder.activity, position);
            return;
        }

        //弹框解锁
        PassagesListActivity.showUnlockDialog(activityHolder.activity, new ShowUnlockCallback(this));
    }
}

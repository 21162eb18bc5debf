/*
 * Task that starts playback of the day's recommended passage when run. It acts only while the
 * fragment is visible and skips a model whose URL is already playing. Otherwise it puts the model
 * at the top of the playing list, selects index 0 and starts the player.
 */
package app.voice.listeners;

import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.VoiceFragment;
import com.dradaza.bible.voice.VoicePlayer;

import app.analytics.EventTracker;
import app.playlist.PlayingList;

// 播放今日推荐音频的任务
public class VoicePlayTask implements Runnable {

    public final VoiceFragment fragment;
    public final VoiceModel model;

    public VoicePlayTask(VoiceFragment fragment, VoiceModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        if (fragment != null && fragment.isVisible()) {
            VoiceDaoModel currPlayModel = PlayingList.getInstance().getCurrent();
            // 如果正在播放同一个音频，则不播放
            if (VoicePlayer.isPlaying() && null != currPlayModel && null != currPlayModel.getSpeech_url()
                    && currPlayModel.getSpeech_url().equals(model.getSpeechUrl())) {
                return;
            }
            // currentIndex is set to 0 right after toggleAtTop, so playback begins from the top of
            // the list.
            PlayingList.getInstance().toggleAtTop(model.toVoiceDaoModel());
            PlayingList.getInstance().currentIndex = 0;
            VoicePlayer.play();
            EventTracker.getInstance().logEvent("audio_start_todayPsg");
        }
    }
}

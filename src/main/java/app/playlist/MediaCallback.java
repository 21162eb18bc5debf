/*
 * Forwards media-session transport commands (play, pause, seek, skip and stop) to the VoiceService
 * it was built with, and logs each one.
 */
package app.playlist;

import android.support.v4.media.session.MediaSessionCompat;

import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.voice.VoiceService;

public class MediaCallback extends MediaSessionCompat.Callback {

    public final VoiceService service;

    public MediaCallback(VoiceService voiceService) {
        service = voiceService;
    }

    @Override
    public void onPause() {
        service.pause();
        // Cleared so that a pause the user asked for is not treated as one caused by audio focus.
        service.pausedByFocus = false;
        LogUtils.i("MediaSessionCompat.Callback() onPause");
    }

    @Override
    public void onPlay() {
        // A position of 0 counts as nothing being loaded yet, so playback starts from scratch;
        // playMode 2 plays the current chapter, 1 plays the current playlist item, and any other
        // mode does nothing.
        int currentPosiition = service.getPlaybackPosition();
        if (currentPosiition == 0) {
            if (service.playMode == 2) {
                service.playCurrentChapter();
            } else if (service.playMode == 1) {
                service.playPlaylistItem();
            }
        } else {
            service.play();
        }
        // Reads the position again after starting, so the logged flag reflects the state after the
        // call.
        boolean isNew = service.getPlaybackPosition() == 0;
        LogUtils.i("MediaSessionCompat.Callback() play isnew = " + isNew);
    }

    @Override
    public void onSeekTo(long pos) {
        // The cast keeps only the low 32 bits, so positions beyond the int range wrap.
        service.seekTo((int) pos);
        LogUtils.i("MediaSessionCompat.Callback() pos = " + pos);
    }

    @Override
    public void onSkipToNext() {
        service.playNext();
        LogUtils.i("MediaSessionCompat.Callback() onSkipToNext");
    }

    @Override
    public void onSkipToPrevious() {
        service.playPrevious();
        LogUtils.i("MediaSessionCompat.Callback() onSkipToPrevious");
    }

    @Override
    public void onStop() {
        // Stop means pause plus rewind to 0, so the next onPlay sees position 0 and restarts
        // through the playMode branch.
        service.pause();
        service.seekTo(0);
        LogUtils.i("MediaSessionCompat.Callback() onStop");
        service.pausedByFocus = false;
    }

}

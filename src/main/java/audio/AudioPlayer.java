/*
 * Interface implemented by MediaPlayerAdapter on top of android.media.MediaPlayer.
 */
package audio;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

/**
 * A player of one audio source at a time: set a source, prepare it, then play; its events go to
 * the AudioPlayerListener.
 */
public interface AudioPlayer {

    void setListener(AudioPlayerListener listener);

    void setDataSource(Context context, Uri uri) throws IOException;

    void setDataSource(String path) throws IOException;

    /**
     * Returns at once; start is meant to follow the listener's onPrepared.
     */
    void prepareAsync();

    void start();

    void pause();

    void stop();

    /**
     * Returns the player to its unset state so that a new source can be set, whereas release frees
     * it for good.
     */
    void reset();

    void release();

    boolean isPlaying();

    int getPosition();

    int getDuration();

    void seekTo(int position);

    void setVolume(float left, float right);

    float getSpeed();

    void setSpeed(float speed);
}

/*
 * Wraps one MediaPlayer, created with the object, and passes each AudioPlayer call straight to it.
 * The constructor registers the adapter for the four MediaPlayer callbacks. Each is forwarded to
 * the listener with the adapter as the player, and dropped when no listener is set. Speed is kept
 * in a field, and getSpeed returns that field instead of asking the player.
 */
package audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;

/**
 * AudioPlayer on android.media.MediaPlayer; the MediaPlayer's callbacks go to the listener.
 */
public class MediaPlayerAdapter implements AudioPlayer, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * May stay null; every callback checks it before forwarding.
     */
    public AudioPlayerListener listener;
    /**
     * 1.0 is normal speed, and only setSpeed changes it.
     */
    public float speed = 1.0f;

    public MediaPlayerAdapter() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    @Override
    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        mediaPlayer.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mediaPlayer.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public int getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void seekTo(int position) {
        mediaPlayer.seekTo(position);
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    /**
     * Like MediaPlayer.setPlaybackParams, a speed set on a prepared player also starts it.
     */
    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // PlaybackParams exists from API 23 (M). On older versions only the field changes, and
            // the player is still started below.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        // A paused or prepared player is started here, so changing the speed also resumes
        // playback.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Without a listener this returns false. MediaPlayer then treats the error as unhandled
        // and calls onCompletion, which is dropped as well.
        return listener != null && listener.onError(this);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBufferingUpdate(this, percent);
        }
    }
}

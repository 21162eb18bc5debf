/*
 * Wraps one MediaPlayer for playing a path or an asset file descriptor. Each play call stops and
 * resets the existing player, or creates one if the previous one was dropped. It registers this
 * object as every listener and prepares asynchronously, and onPrepared starts playback, so a true
 * result means preparation began, not that sound is playing. An error releases the player and
 * clears the field, so the next play builds a new one. The other controls catch and log any
 * exception, including one from a null player.
 */
package com.dradaza.bible.utils;

import logging.ExceptionLogger;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

public class BMediaPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {

    private MediaPlayer mMediaPlayer;
    /**
     * Read only in onCompletion, so a change applies at the next completion.
     */
    private boolean isLooper = false;

    public BMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        isLooper = false;
    }

    public boolean isPlaying() {
        try {
            // Returns false when the player is null or in a state where isPlaying throws.
            return mMediaPlayer.isPlaying();
        } catch (Exception e) {
            ExceptionLogger.log(e,e);
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        LogUtils.i("onBufferingUpdate percent = " + percent);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.i("onCompletion");
        // On the first completion, playback restarts and looping is turned on, so the player
        // handles later repeats itself.
        if (isLooper) {
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Released and cleared so that the next play creates a fresh player; returning true keeps
        // onCompletion from also being called for this error.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        LogUtils.i("onError what = " + i + " extra = " + i1);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        start();
        LogUtils.i("onPrepared");
    }

    /**
     * 暂停音频播放
     */
    public void pause() {
        try {
            mMediaPlayer.pause();
        } catch (Exception e) {
            ExceptionLogger.log(e,e);
        }
    }

    /**
     * 播放音频
     *
     * @return 是否播放成功
     */
    public boolean play(String path) {
        if (TextUtils.isEmpty(path)) return false;
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                // Stops a running playback first, then reset returns the player to the idle state
                // that setDataSource requires.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setDataSource(path);
            // Returns at once; a later preparation failure arrives through onError rather than as
            // an exception here.
            mMediaPlayer.prepareAsync();
            LogUtils.i("mMediaPlayer prepareAsync");
            return true;
        } catch (Exception e) {
            ExceptionLogger.log(e,e);
            // A setup failure releases the player and clears the field, so the next play starts
            // from a new instance.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        return false;
    }

    /**
     * 回收播放资源
     */
    public void release() {
        try {
            // The field keeps the released player.
            mMediaPlayer.release();
        } catch (Exception e) {
            ExceptionLogger.log(e,e);
        }
    }

    /**
     * 设置是否循环播放
     */
    public void setLooper(boolean isLooper) {
        this.isLooper = isLooper;
    }

    public void setVolume(float volume) {
        try {
            // The same level goes to the left and right channels; MediaPlayer takes values from
            // 0.0 to 1.0.
            mMediaPlayer.setVolume(volume,volume);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始播放
     */
    public void start() {
        try {
            mMediaPlayer.start();
        } catch (Exception e) {
            ExceptionLogger.log(e,e);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        try {
            mMediaPlayer.stop();
        } catch (Exception e) {
            ExceptionLogger.log(e,e);
        }
    }


    public boolean play(AssetFileDescriptor afd) {
        if (afd == null) return false;
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            // Offset and length restrict playback to the descriptor's own range, as needed for a
            // file stored inside a packed asset; the descriptor is not closed here.
            mMediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            mMediaPlayer.prepareAsync();
            LogUtils.i("mMediaPlayer prepareAsync");
            return true;
        } catch (Exception e) {
            ExceptionLogger.log(e,e);
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        return false;
    }

}

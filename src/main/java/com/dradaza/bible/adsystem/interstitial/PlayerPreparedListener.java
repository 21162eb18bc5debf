/*
 * Starts the prayer screen's background music once the MediaPlayer has finished preparing, by
 * calling back into the activity that owns the player.
 */
package com.dradaza.bible.adsystem.interstitial;

import android.media.MediaPlayer;

import com.dradaza.bible.ui.home.PrayDetailActivity;

/**
 * The prayer screen's background music is ready: it starts playing.
 */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PrayDetailActivity activity;

    public PlayerPreparedListener(PrayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Skips playback when the activity is already finishing, so music never starts on a screen
        // that is closing.
        if (!activity.isFinishing()) {
            activity.playBgm();
        }
    }
}

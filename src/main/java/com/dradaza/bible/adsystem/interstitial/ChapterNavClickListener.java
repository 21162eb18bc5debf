/*
 * MediaPlayer prepared-callback that holds the new prayer screen and calls playMusic on it once
 * the music is ready.
 */
package com.dradaza.bible.adsystem.interstitial;

import android.media.MediaPlayer;

import com.dradaza.bible.ui.home.PrayDetailActivity2;

/**
 * The new prayer screen's background music is ready: it starts playing.
 */
public class ChapterNavClickListener implements MediaPlayer.OnPreparedListener {
    public final PrayDetailActivity2 activity;

    public ChapterNavClickListener(PrayDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A closing screen skips playback, so no music starts as it goes away.
        if (!activity.isFinishing()) {
            activity.playMusic();
        }
    }
}

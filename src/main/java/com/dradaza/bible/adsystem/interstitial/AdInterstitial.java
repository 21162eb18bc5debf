/*
 * Tracks a ready flag and a loading flag. loadAd and show post their callbacks to the main looper,
 * so listeners hear of them only after the call returns.
 */
package com.dradaza.bible.adsystem.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The ad system's own ("local") interstitial, kept by the ad managers as the fallback when no
 * network ad is ready. The ad system's creatives and server are not part of these sources, so it
 * behaves as the ad stand-ins do: a load completes on the main looper, and a shown ad closes at
 * once, reporting show then dismiss. One load gives one show.
 */
public class AdInterstitial {

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdInterstitialCallback adListener;
    public boolean ready;
    public boolean loading;

    public AdInterstitial(Context context) {
        this.context = context;
    }

    public void setAdListener(AdInterstitialCallback listener) {
        this.adListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        // A second loadAd while loading or already loaded is ignored, so two calls give a single
        // onAdLoaded.
        if (ready || loading) {
            return;
        }
        loading = true;
        handler.post(() -> {
            loading = false;
            ready = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        // Without a loaded ad nothing happens and no callback fires. ready is cleared before
        // posting, so a second show can't reuse the same load.
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(() -> {
            // Show and dismiss arrive back to back within one posted run.
            if (adListener != null) {
                adListener.onAdShow();
                adListener.onAdDismiss();
            }
        });
    }
}

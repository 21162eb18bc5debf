/*
 * Listener interface; AdInterstitial calls only onAdLoaded, onAdShow and onAdDismiss.
 */
package com.dradaza.bible.adsystem.interstitial;

/**
 * Events of the ad system's own interstitial (AdInterstitial).
 */
public interface AdInterstitialCallback {
    void onAdLoaded();

    void onAdLoadFailed(int errorCode);

    void onAdShow();

    void onAdDismiss();

    void onAdClick();
}

/*
 * Routes callbacks from the manager's separate AdInterstitial back to the manager. Only dismissal
 * acts: it forwards onDismissed to the manager's state listener, if one is set, and starts loading
 * the next ad on that same interstitial.
 */
package com.dradaza.bible.manager.admanager.interstitial;

import com.dradaza.bible.adsystem.interstitial.AdInterstitialCallback;

public class ManagerAdCallback implements AdInterstitialCallback {

    public final InterstitialAdManager manager;

    public ManagerAdCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLoadFailed(int errorCode) {

    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdDismiss() {
        if (this.manager.stateListener != null) {
            this.manager.stateListener.onDismissed();
        }
        this.manager.interstitialAd.loadAd();
    }
}

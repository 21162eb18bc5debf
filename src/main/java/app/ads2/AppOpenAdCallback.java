/*
 * Forwards the local AdInterstitial's events to its AppOpenAdManager. Show and click events are
 * logged as ad type 5. A show also marks the splash screen as having shown an ad, and a dismissal
 * starts the manager's preload and navigation.
 */
package app.ads2;

import com.dradaza.bible.adsystem.interstitial.AdInterstitialCallback;

/**
 * 本地广告回调监听
 */
public class AppOpenAdCallback implements AdInterstitialCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager adManager) {
        manager = adManager;
    }


    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLoadFailed(int errorCode) {
    }

    @Override
    public void onAdShow() {
        manager.logEvent("appopen_localad_show", 5, 0, "");
        AppOpenAdManager.onInterstitialShown(manager, 5);
    }

    @Override
    public void onAdDismiss() {
        AppOpenAdManager.onAdDismissed(manager);
    }

    @Override
    public void onAdClick() {
        manager.logEvent("appopen_localad_click", 5, 0, "");
    }
}

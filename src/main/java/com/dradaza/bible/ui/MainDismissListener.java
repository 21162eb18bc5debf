/*
 * Tries to show an app-open ad once the main activity's dialog is dismissed. It copies the
 * activity's showPre flag into the shared AppOpenAdManager and allows showing. It then asks the
 * first provider named facebook in the manager's source chain to show, and falls back to the
 * manager's interstitial when that fails. Each failure and the final outcome are logged through
 * the manager.
 */
package com.dradaza.bible.ui;

import android.content.DialogInterface;

import app.ads.AdProvider;
import app.ads2.AppOpenAdManager;

import com.dradaza.bible.adsystem.interstitial.AdInterstitial;

import java.util.List;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;

        AppOpenAdManager instance = AppOpenAdManager.getInstance();
        instance.preloadEnabled = mainActivity.showPre;
        instance.isShowAllowed = true;
        boolean shown = false;
        boolean facebookShown = false;
        // Only the first provider named facebook is tried. If the chain has none, facebookShown
        // stays false and the fallback path runs as if it had failed.
        for (AdProvider adProvider : (List<AdProvider>) instance.adSourceChain.providers) {
            if (adProvider.getProviderName().equals("facebook")) {
                facebookShown = adProvider.show();
                break;
            }
        }
        if (facebookShown) {
            shown = true;
        } else {
            instance.logEvent("appopen_show_facebook_failed", 0, 0, "");
            AdInterstitial adInterstitial = instance.interstitialAd;
            // The interstitial is shown only when it exists and reports ready; otherwise nothing
            // is shown and both failures are logged.
            if (adInterstitial != null && adInterstitial.isReady()) {
                instance.interstitialAd.show();
                shown = true;
            } else {
                instance.logEvent("appopen_localad_show_failed", 0, 0, "");
            }
        }
        if (shown) {
            AppOpenAdManager.getInstance().logEvent("appopen_facebook_dialog_ad_show", 2, 0, "");
        } else {
            AppOpenAdManager.getInstance()
                    .logEvent("appopen_facebook_ad_show_failed", 2, 0, "");
        }
    }

    public MainDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

package com.dradaza.bible.ui;

import app.ads2.AppOpenAdManager;

import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.receiver.HomeReceiver;
import com.dradaza.bible.ui.dialog.HowAreYouDialog;

/**
 * Passes interstitial, home key and dialog callbacks back to MainActivity.
 */
public final class MainActivityListener implements InterstitialAdManager.ShowInterceptor, HomeReceiver.HomeKeyListener, HowAreYouDialog.DismissHost {
    public final MainActivity activity;

    @Override
    public boolean intercept() {
        return activity.shouldBlockInterstitial();
    }

    @Override
    public void onAdShown() {
        MainActivity activity = this.activity;
        // The app-open event is logged only while the activity is not paused and the launch
        // brought an app-open ad to show after the verse dialog (showFacebook).
        if (!activity.paused && activity.showFacebook) {
            AppOpenAdManager.getInstance().logEvent("appopen_click_home_main_page", 0, 0, "");
        }
    }

    public MainActivityListener(MainActivity activity, int i) {
        this.activity = activity;
    }
}

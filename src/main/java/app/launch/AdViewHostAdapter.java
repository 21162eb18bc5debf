/*
 * Wraps the launch activity, stored once by the constructor, so AppOpenAdManager can reach it as
 * its AdViewHost.
 */
package app.launch;

import app.ads2.AppOpenAdManager;

import com.dradaza.bible.ui.splash.LaunchActivity;

/**
 * The launch screen as AppOpenAdManager's ad view host: the manager shows its
 * app_open_ad_bg_layout behind an app-open ad.
 */
public final class AdViewHostAdapter implements AppOpenAdManager.AdViewHost {

    public final LaunchActivity activity;

    public AdViewHostAdapter(LaunchActivity activity) {
        this.activity = activity;
    }
}

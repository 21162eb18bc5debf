/*
 * Wraps the launch activity, stored once by the constructor, so AppOpenAdManager can reach it
 * through the LaunchHost interface.
 */
package app.launch;

import app.ads2.AppOpenAdManager;

import com.dradaza.bible.ui.splash.LaunchActivity;

/**
 * The launch screen as AppOpenAdManager's splash host: the manager reads and sets its ad flags
 * and tells it to go on to the main screen.
 */
public final class LaunchHostAdapter implements AppOpenAdManager.LaunchHost {

    public final LaunchActivity activity;

    public LaunchHostAdapter(LaunchActivity activity) {
        this.activity = activity;
    }
}

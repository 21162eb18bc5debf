/*
 * Wraps the launch activity, stored once by the constructor, so DeepLinkHelper can reach it
 * through the DynamicLinkListener interface.
 */
package app.home;

import app.bible.support.DeepLinkHelper;

import com.dradaza.bible.ui.splash.LaunchActivity;

/**
 * Receives a dynamic link's content into the launch screen (host), which hands it on to
 * MainActivity.
 */
public final class ShareStateListener implements DeepLinkHelper.DynamicLinkListener {

    public final LaunchActivity host;

    public ShareStateListener(LaunchActivity host) {
        this.host = host;
    }
}

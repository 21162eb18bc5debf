/*
 * Receives Facebook Audience Network events for one exit-dialog slot and the NativeAd that this
 * listener loads. A load of its own ad starts the media download and stores the ad in the slot. An
 * error marks the slot failed and asks ExitDialogAdManager to schedule a retry. A logged
 * impression reports ad type 2 to trackImpression.
 */
package exit.ads;

import app.analytics.EventTracker;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class FacebookExitListener implements NativeAdListener {
    public final ExitDialogAdManager owner;
    public final ExitAdSlot slot;
    public final NativeAd nativeAd;
    public FacebookExitListener(ExitDialogAdManager owner, ExitAdSlot slot, NativeAd nativeAd) {
        this.owner = owner;
        this.slot = slot;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores load events for any other ad object, so the slot only receives the ad this
        // listener was created with.
        if (nativeAd != ad) {
            return;
        }
        nativeAd.downloadMedia();
        EventTracker.getInstance().logEvent("exit_dialog_facebook_loaded");
        slot.nativeAd = nativeAd;
        slot.loading = false;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        slot.failed = true;
        EventTracker.getInstance().logEvent("exit_dialog_facebook_failed");
        ExitDialogAdManager.scheduleRetry(owner);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        EventTracker.getInstance().logEvent("exit_dialog_facebook_show");
        ExitDialogAdManager.trackImpression(owner, 2);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}

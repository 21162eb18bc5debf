/*
 * Receives AdMob events for one exit-dialog slot of ExitDialogAdManager. A failed load marks the
 * slot failed and asks the manager to schedule a retry. An impression logs an AdMob show event and
 * reports ad type 1 to trackImpression.
 */
package exit.ads;

import app.analytics.EventTracker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdMobExitListener extends AdListener {
    public final ExitDialogAdManager owner;
    public final ExitAdSlot slot;
    public AdMobExitListener(ExitDialogAdManager owner, ExitAdSlot slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Set before scheduleRetry is called, so that this slot counts toward its all-slots-failed
        // check.
        slot.failed = true;
        ExitDialogAdManager.scheduleRetry(owner);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        EventTracker.getInstance().logEvent("exit_dialog_admob_show");
        ExitDialogAdManager.trackImpression(owner, 1);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}

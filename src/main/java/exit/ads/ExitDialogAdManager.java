/*
 * Loads native ads for the exit dialog, one ExitAdSlot per ad model configured under "exit", from
 * AdMob or Facebook depending on each model's adType. Load results arrive through
 * AdMobExitListener and FacebookExitListener, which fill or fail slots and call back into
 * scheduleRetry and trackImpression. When every slot has failed, scheduleRetry posts retryRunnable
 * on a main-looper Handler, and that runnable calls loadAds again with the last paused flag.
 * Nothing loads once ad removal has been purchased.
 */
package exit.ads;

import android.os.Handler;
import android.os.Looper;

import app.analytics.EventTracker;
import app.ads2.AppOpenAdManager;
import app.bible.support.RemoveAdBilling;
import app.config.ads.AdConfigManager;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.dradaza.bible.App;
import com.dradaza.bible.entity.AdModel;

import java.util.ArrayList;
import java.util.List;

public class ExitDialogAdManager {
    public static ExitDialogAdManager instance = null;
    /**
     * Lazily creates the single shared manager, and synchronized keeps two threads from both
     * creating one. The slots are built once, from the ad config that exists at that moment.
     */
    public static synchronized ExitDialogAdManager getInstance(){
        if(instance == null){
            instance = new ExitDialogAdManager();
        }
        return instance;
    }
    public int retryCount;
    public boolean paused;
    public final List<ExitAdSlot> slots;
    public ExitDialogAdManager(){
        retryCount = 0;
        paused = false;
        slots = new ArrayList<>();
        slots.clear();
        for (AdModel adModel : AdConfigManager.getInstance().getAdModelList("exit")) {
            ExitAdSlot slot = new ExitAdSlot();
            slot.model = adModel;
            slots.add(slot);
        }
    }
    public final ExitAdSlot findSlot(String adId) {
        for (ExitAdSlot slot : slots) {
            // Returns the first slot whose model adId matches, so with duplicate adIds a later
            // slot is never returned. adId must not be null, because equals is called on it.
            if (adId.equals(slot.model.adId)) {
                return slot;
            }
        }
        return null;
    }

    public void loadAds(boolean paused) {
        if (RemoveAdBilling.isRemoveAdPurchased()) {
            return;
        }
        this.paused = paused;
        for (ExitAdSlot slot : slots) {
            if ("admob".equals(slot.model.adType)) {
                String adId = slot.model.adId;
                ExitAdSlot findSlot = findSlot(adId);
                // Slots that already hold a ready ad are skipped, so repeated calls reload only
                // empty or unfinished slots. failed is cleared so the slot stops counting as
                // failed while it loads again.
                if(findSlot != null && !findSlot.isAdReady()) {
                    findSlot.failed = false;
                    AdLoader adLoader = new AdLoader.Builder(App.context, adId).forNativeAd(nativeAd -> {
                        findSlot.nativeAd = nativeAd;
                        findSlot.loading = false;
                    }).withAdListener(new AdMobExitListener(this, findSlot)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            } else if ("facebook".equals(slot.model.adType)) {
                String adId = slot.model.adId;
                ExitAdSlot findSlot = findSlot(adId);
                if(findSlot != null && !findSlot.isAdReady()){
                    findSlot.failed = false;
                    NativeAd nativeAd = new NativeAd(App.context, adId);
                    FacebookExitListener nativeListener = new FacebookExitListener(this, findSlot, nativeAd);
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).build());
                }
            }
        }
    }

    public static void trackImpression(ExitDialogAdManager owner, int i) {
        String displayAdType = AppOpenAdManager.getInstance().getAdTypeName(i);
        EventTracker.getInstance().logEventWithParam("exit_dialog_ad_impression", "ad_type", displayAdType);
    }

    /**
     * Acts only when every slot has failed. An empty slot list also counts as all failed.
     */
    public static void scheduleRetry(ExitDialogAdManager owner) {
        boolean allFailed = true;
        for (ExitAdSlot slot : owner.slots) {
            if (!slot.failed) {
                allFailed = false;
                break;
            }
        }
        if (allFailed) {
            // When not paused, the counter restarts at 0 and any pending retry is dropped, so the
            // next wait is 60 seconds.
            if (!owner.paused) {
                owner.retryCount = 0;
                owner.handler.removeCallbacks(owner.retryRunnable);
            }
            // retryCount selects the delay: 0 waits 60,000 ms, 1 waits 180,000 ms and 2 waits
            // 300,000 ms, and each post increments it. At 3 no retry is posted. Because the count
            // resets above when not paused, it climbs past 1 only while paused, giving waits of 1,
            // 3 and then 5 minutes.
            if (owner.retryCount == 3) {
                owner.handler.removeCallbacks(owner.retryRunnable);
            } else {
                int delay = -1;
                if (owner.retryCount == 0) {
                    delay = 60000;
                } else if (owner.retryCount == 1) {
                    delay = 180000;
                } else if (owner.retryCount == 2) {
                    delay = 300000;
                }
                if (delay > 0) {
                    owner.retryCount++;
                    owner.handler.postDelayed(owner.retryRunnable, delay);
                }
            }
            // Logged on every all-failed round, including a round where no retry is posted any
            // more.
            EventTracker.getInstance().logEvent("exit_dialog_ad_load_failed");
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable retryRunnable = () -> {
        loadAds(paused);
    };
}

/*
 * Wraps a Google Mobile Ads interstitial behind the AdProvider contract. loadAd starts an
 * asynchronous request. Its callback either stores the loaded ad and stamps loadedAtMillis, or
 * records the error and sets loadFailed; the listener hears each outcome. show attaches a
 * full-screen callback and displays the stored ad on the activity at the top of the app's stack.
 * The stored ad is the only loaded state, and it is nulled once shown, on dismissal or on a failed
 * show, so each load supports at most one display.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dradaza.bible.App;
import com.dradaza.bible.entity.AdModel;
import com.dradaza.bible.utils.LogUtils;

import java.util.Vector;

import app.analytics.EventTracker;
import app.analytics.RemoteConfigManager;
import manager.ActivityStackManager;

// 包装 admob 插屏广告
public class AdmobInterstitialAd extends BaseInterstitialAd {

    /**
     * Non-null only between a successful load and the ad being shown or failing to show; isLoaded
     * reads nothing else.
     */
    public InterstitialAd interstitialAd;
    public boolean reloadingAfterExpiry = false; // 是否从过期缓存重新加载的
    public final long expiryMillis;

    public AdmobInterstitialAd(AdModel adModel) {
        super(adModel);
        // The remote config value is scaled by 60 000, so a setting of 30 gives 1,800,000 ms.
        this.expiryMillis = RemoteConfigManager.getInstance().getAdmobExpireTime() * 60 * 1000;
    }

    @Override
    public boolean show() {
        if (!isLoaded()) {
            return false;
        }
        // The callback is attached before every show so that display and dismissal events reach
        // the listener with this wrapper as the provider.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Clearing the ad makes isLoaded false, so a caller must load again before another
                // show.
                interstitialAd = null;
                if (listener != null) {
                    listener.onDismissed(AdmobInterstitialAd.this);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // A failed show is reported as onDismissed, not as a load failure, so listeners
                // handle it like a closed ad.
                interstitialAd = null;
                if (listener != null) {
                    listener.onDismissed(AdmobInterstitialAd.this);
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                if (listener != null) {
                    listener.onShown(AdmobInterstitialAd.this);
                }
                // Cleared as soon as the ad is on screen, not at dismissal, so isLoaded already
                // reports false while it is displayed.
                interstitialAd = null;
                // Every successful load resets this flag to false, so the event fires only if the
                // flag is set true after loading and before showing.
                if (reloadingAfterExpiry) {
                    EventTracker.getInstance().logEvent("admob_ad_expired_reload_success_show");
                }
            }
        });
        // The top of the app's activity stack hosts the ad and must be a FragmentActivity.
        Vector activityStack = ActivityStackManager.getInstance().activityStack;
        FragmentActivity activity = null;
        if (activityStack != null && activityStack.size() > 0) {
            activity = (FragmentActivity) activityStack.elementAt(activityStack.size() - 1);
        }
        // With an empty or missing stack nothing is shown and false is returned; the callback set
        // above stays attached to the ad.
        if (activity != null) {
            interstitialAd.show(activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public boolean loadAd() {
        // Clears the failure flag from any earlier attempt and stamps the start time before the
        // asynchronous request begins.
        loadFailed = false;
        loadStartMillis = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                errorCode = loadAdError.getCode();
                errorMessage = loadAdError.getMessage();
                interstitialAd = null;
                loadFailed = true;
                if (listener != null) {
                    listener.onLoadFailed(AdmobInterstitialAd.this);
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                // A success resets the expiry flag and wipes error details left by an earlier
                // failure.
                reloadingAfterExpiry = false;
                errorCode = 0;
                errorMessage = "";
                interstitialAd = ad;
                // Stamped only here, so loadedAtMillis marks the last successful load, not the
                // request start.
                loadedAtMillis = System.currentTimeMillis();
                if (listener != null) {
                    listener.onLoaded(AdmobInterstitialAd.this);
                }
            }
        };
        try {
            InterstitialAd.load(App.context, adId, adRequest, interstitialAdLoadCallback);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            LogUtils.e(e);
            System.gc();
            return false;
        }
        // True only means the request was issued; the outcome arrives later through the callback
        // above.
        return true;
    }

    @Override
    public String getProviderName() {
        return "admob";
    }
}

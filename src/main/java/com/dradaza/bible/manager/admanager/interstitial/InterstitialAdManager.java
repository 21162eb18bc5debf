/*
 * Manages interstitial ads for one ad scene of an Activity through two sources: a provider queue
 * built from the scene's ad models, and a separate AdInterstitial whose callbacks go to
 * ManagerAdCallback. loadAd starts both. The shared adLoadListener reports to an optional
 * AdStateListener, retries failed loads and reloads after a dismissal. showAd tries, in order, an
 * invite feedback dialog, a loaded queue provider, a demand feedback dialog, an optional
 * ShowInterceptor and the separate interstitial, and stops at the first that shows something.
 * canShowAd gates both paths.
 */
package com.dradaza.bible.manager.admanager.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dradaza.bible.adsystem.interstitial.AdInterstitial;
import com.dradaza.bible.entity.AdModel;
import com.dradaza.bible.ui.dialog.DemandFeedbackDialog;
import com.dradaza.bible.utils.LogUtils;

import app.config.ads.AdConfigManager;
import app.ads.AdEventListener;
import app.ads.AdProvider;
import app.ads.BaseInterstitialAd;
import app.analytics.EventTracker;
import app.analytics.RemoteConfigManager;
import app.share.InviteFeedbackDialog;
import app.bible.support.DebugLog;
import app.bible.support.RemoveAdBilling;

import java.util.List;

import app.adchain.FacebookCallbackHandler;

public class InterstitialAdManager implements DefaultLifecycleObserver {

    public final Activity activity;
    public AdInterstitial interstitialAd;

    public long startLoadAdTime = 0;
    public AdStateListener stateListener;

    public ShowInterceptor showInterceptor;

    public final String adScene;
    public final FacebookCallbackHandler adQueue;

    public int retryCount = 0;

    /**
     * Any Context that is not an Activity is rejected with a RuntimeException, because the
     * Activity supplies the Application, the lifecycle and the dialog host.
     */
    public InterstitialAdManager(Context activity, String adScenes) {
        if (!(activity instanceof Activity)) {
            throw new RuntimeException("context must be activity");
        }
        DebugLog.logPair("InterstitialAdManager mAdScenes = ", adScenes);
        this.activity = (Activity) activity;
        this.adScene = adScenes;
        // The provider queue is fixed here from this scene's models, and showAd later searches the
        // same list to label its show event.
        List<AdModel> modelList = AdConfigManager.getInstance().getAdModelList(adScenes);
        this.adQueue = new FacebookCallbackHandler(modelList);

        interstitialAd = new AdInterstitial(this.activity.getApplication());
        interstitialAd.setAdListener(new ManagerAdCallback(this));

        // The remote value is in minutes, e.g. 30 gives 30 * 60 * 1000 = 1,800,000 ms. The int
        // product overflows above about 35,791 minutes.
        expireIntervalMs = RemoteConfigManager.getInstance().getAdmobExpireTime() * 60 * 1000;

        if (this.activity instanceof AppCompatActivity) {
            Lifecycle lifecycle = (((AppCompatActivity) this.activity).getLifecycle());
            lifecycle.addObserver(this);
        }
    }

    /**
     * Field initializers run before the constructor body regardless of their position, so
     * mainHandler and expiryRunnable already exist when the constructor runs. expireIntervalMs is
     * assigned in the constructor instead.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final int expireIntervalMs;
    /**
     * Each run reloads only the admob providers and then reposts itself after expireIntervalMs.
     * Once ads are disallowed or the Activity is finishing or destroyed, it returns without
     * reposting, which ends the cycle.
     */
    public final Runnable expiryRunnable = new Runnable() {
        @Override
        public void run() {
            if (!canShowAd()) {
                return;
            }
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            adQueue.loadPlatformAds("admob", adLoadListener);
            mainHandler.postDelayed(this, expireIntervalMs);
            LogUtils.i("onExpiredLoadAd run");
        }
    };

    /**
     * Ads are allowed only for a non-empty scene while no remove-ads purchase exists.
     */
    public final boolean canShowAd() {
        if (TextUtils.isEmpty(adScene)) {
            return false;
        }
        return !RemoveAdBilling.isRemoveAdPurchased();
    }

    /**
     * @return true 表示发起广告加载；false则不拉广告
     */
    public boolean loadAd() {
        if (!canShowAd()) {
            return false;
        }
        startLoadAdTime = System.currentTimeMillis();
        if (adQueue != null) {
            adQueue.load(adLoadListener);
        }
        // The separate interstitial loads only when it is not already ready, so an ad that is
        // already loaded is kept for showAd.
        if (interstitialAd != null && !interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
        LogUtils.i("loadInterstitialAd mAdSences = " + adScene);
        return true;
    }


    /**
     * A single listener is shared by load, loadPlatformAds and showLoaded, so it gets both load
     * and display events from the queue providers.
     */
    public final AdEventListener adLoadListener = new AdEventListener() {
        @Override
        public void onLoaded(AdProvider provider) {
            if (stateListener != null) {
                stateListener.onLoaded();
            }
            if (provider != null && provider.getProviderName().equals("admob")) {
            }
        }

        @Override
        public void onLoadFailed(AdProvider provider) {
            // Admob failures in the prayer scene are logged as a sampled event with the provider's
            // error code and message.
            if (provider.getProviderName().equals("admob") && "prayer".equals(adScene)) {
                Bundle bundle = new Bundle();
                BaseInterstitialAd pro = (BaseInterstitialAd)provider;
                bundle.putInt("code", pro.errorCode);
                bundle.putString("message", pro.errorMessage);
                EventTracker.getInstance().logSampledEvent("pray_admob_failed", bundle);
            }
            if (stateListener != null) {
                stateListener.onFailed();
            }
            // retryCount is only ever incremented, so over the manager's life only the first three
            // failures can schedule a retry; a fourth failure makes it 4. Each retry waits 1000 ms
            // and is skipped once the queue reports all providers loaded.
            retryCount++;
            if (retryCount <= 3) {
                if (adQueue != null && !adQueue.isAllLoaded()) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> loadAd(), 1000);
                }
            }
        }

        @Override
        public void onShown(AdProvider provider) {
            if (stateListener != null) {

            }
        }

        @Override
        public void onDismissed(AdProvider provider) {
            if (stateListener != null) {
                stateListener.onDismissed();
            }
            // Reloading after a dismissal keeps an ad ready for the next showAd call.
            loadAd();
        }
    };

    /**
     * @return true 表示广告已发起，底层没有限制展示频次，取决于业务层
     */
    public boolean showAd() {
        // These prepare-show events are logged before canShowAd, so they fire even when ads are
        // disabled.
        if ("prayer".equals(adScene)) {
            EventTracker.getInstance().logEvent("pray_ad_prepare_show");
        } else if ("share".equals(adScene)) {
            EventTracker.getInstance().logEvent("sharenew_ad_prepare_show");
        } else if ("read_page_mark".equals(adScene)) {
            EventTracker.getInstance().logEvent("readmark_ad_prepare_show");
        }
        if (!canShowAd()) {
            return false;
        }
        if (activity == null || activity.isDestroyed()) {
            return false;
        }
        boolean mayShow = true;
        boolean showDidTracked = false;
        LogUtils.i("showInterstitialAd mAdScenes = " + adScene);
        // For prayer and share, an invite feedback dialog may take the slot. If it shows, no ad is
        // tried, yet the method still returns true.
        if ("prayer".equals(adScene) || "share".equals(adScene)) {
            showDidTracked = InviteFeedbackDialog.showInviteFeedback(activity);
            if (showDidTracked) {
                mayShow = false;
            }
        }
        // log show ad
        if (mayShow) {
            AdProvider adProvider = adQueue != null ? adQueue.showLoaded(adLoadListener) : null;
            if (adProvider != null) {
                showDidTracked = true;
                String eventName = "";
                // canShowAd has already rejected a null adScene, so this switch cannot throw
                // NullPointerException. Other scenes leave eventName empty and log nothing.
                switch (adScene) {
                    case "prayer":
                        eventName = "pray_ad_show";
                        break;
                    case "share":
                        eventName = "sharenew_ad_show";
                        break;
                    case "read_page_mark":
                        eventName = "readmark_ad_show";
                        break;
                    default:
                }
                if (!TextUtils.isEmpty(eventName)) {
                    Bundle bundle = new Bundle();
                    String adId = adProvider.getAdId();
                    AdModel adModel = null;
                    // adQueue is non-null here because adProvider came from it. The AdModel is
                    // matched by adId, and with no match no show event is logged.
                    List<AdModel> adModelList = adQueue.adModels;
                    if (adModelList != null) {
                        for (AdModel model : adModelList) {
                            if (model.adId != null) {
                                if (model.adId.equals(adId)) {
                                    adModel = model;
                                    break;
                                }
                            }
                        }
                    }
                    if (adModel != null) {
                        bundle.putString("ad_name", adModel.adIdName);
                        bundle.putString("ad_type", adModel.adType);
                        EventTracker.getInstance().logSampledEvent(eventName, bundle);
                    }
                }
            }
        }
        // Fallbacks run only while nothing has been shown: the demand feedback dialog, then the
        // interceptor, then the separate interstitial if it is ready.
        if (!showDidTracked) {
            showDidTracked = DemandFeedbackDialog.showDemandFeedbackDialog(adScene);
        }
        if (!showDidTracked) {
            if (showInterceptor != null) {
                showDidTracked = showInterceptor.intercept();
            }
        }
        if (!showDidTracked) {
            if (this.interstitialAd != null && this.interstitialAd.isReady()) {
                this.interstitialAd.show();
                showDidTracked = true;
            }
        }
        // Reached only when every option in the chain came up empty.
        if (!showDidTracked) {
            if ("share".equals(adScene)) {
                EventTracker.getInstance().logEvent("ShareEncourage_adsFail");
            }
            if ("read_page_mark".equals(adScene)) {
                EventTracker.getInstance().logEvent("MarkAsRead_AdsFail");
            }
        }
        return showDidTracked;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        LogUtils.i("InterstitialAdManager onResume startLoadAdTime = " + startLoadAdTime);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (activity instanceof AppCompatActivity) {
            Lifecycle lifecycle = (((AppCompatActivity) activity).getLifecycle());
            lifecycle.removeObserver(this);
        }
        LogUtils.i("InterstitialAdManager onDestroy startLoadAdTime = " + startLoadAdTime);
    }

    /**
     * A class with empty bodies rather than an interface, so callers override only the callbacks
     * they need.
     */
    public static class AdStateListener {
        public void onLoaded() {
        }

        public void onFailed() {
        }

        public void onDismissed() {

        }
    }

    /**
     * Returning true tells showAd that the interceptor showed something, which skips the separate
     * interstitial and the failure events.
     */
    public interface ShowInterceptor {
        boolean intercept();
    }
}

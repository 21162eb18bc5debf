/*
 * Decides whether a launch ad may show, then loads a chain of network providers plus a local
 * AdInterstitial, and shows whichever is ready from the splash screen. requestAd checks
 * shouldShowAd, sets the preload flag on the shared AdLoadListener and starts both loads. The
 * listener logs results, can show the first provider's ad as soon as it loads, and schedules
 * retries when every provider has failed. tryShowAd shows a loaded chain ad or falls back to the
 * local one, and a dismissal starts a new preload and sends the splash activity to its main
 * screen. Retries and their cancellation all go through one main-looper Handler.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.adchain.FacebookCallbackHandler;
import app.ads.AdEventListener;
import app.ads.AdProvider;
import app.ads.BaseInterstitialAd;
import app.analytics.EventTracker;
import app.analytics.RemoteConfigManager;
import app.bible.support.RemoveAdBilling;
import app.config.ads.AdConfigManager;
import app.launch.AdViewHostAdapter;
import app.launch.LaunchHostAdapter;
import app.tasks.TaskRunner;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.App;
import com.dradaza.bible.adsystem.interstitial.AdInterstitial;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.AppUtils;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;

/**
 * 启动广告管理器 - 统一管理AdMob、Facebook和自建广告的加载。
 */
public class AppOpenAdManager {

    /**
     * UI层回调接口 - 解耦UI操作
     */
    public interface LaunchHost {
    }

    /**
     * 广告展示视图 - 解耦UI层
     */
    public interface AdViewHost {
    }

    /**
     * Filled lazily by getInstance; onLoaded and onInterstitialShown reach the shared instance
     * through it, so a manager created with new is a separate object.
     */
    public static AppOpenAdManager instance;

    /**
     * Cast to LaunchHostAdapter to reach the splash LaunchActivity, so any other implementation
     * fails with ClassCastException.
     */
    public LaunchHost splashHost;
    /**
     * Cast to AdViewHostAdapter to show or hide the app_open background layout; when null, that
     * layout is left alone.
     */
    public AdViewHost adHostView;

    /**
     * 内部广告监听器。
     * 根据广告类型处理统计和业务操作。
     */
    public class AdLoadListener implements AdEventListener {

        /**
         * 预加载标志。
         */
        public boolean isPreLoad;

        @Override
        public void onLoaded(AdProvider ad) {
            // For the two provider names logged here, load time is the current clock minus the
            // ad's loadStartMillis, and the event carries ad type 1 or 2; any other name skips
            // this logging.
            switch (ad.getProviderName()) {
                case "admob" -> {
                    long loadTime = System.currentTimeMillis() - ((BaseInterstitialAd) ad).loadStartMillis;
                    AppOpenAdManager.logAdTiming(AppOpenAdManager.this, loadTime, 1);
                    logEvent("appopen_admob_loaded", 1, 0, "");
                }
                case "facebook" -> {
                    long loadTime = System.currentTimeMillis() - ((BaseInterstitialAd) ad).loadStartMillis;
                    AppOpenAdManager.logAdTiming(AppOpenAdManager.this, loadTime, 2);
                    logEvent("appopen_facebook_loaded", 2, 0, "");
                }
            }

            // Only a non-preload load of the first provider's ad can be shown at once; an ad from
            // a later provider, or any load during a preload, is not shown from here.
            if (!isPreLoad && adSourceChain != null) {
                String adIdToCheck = ((BaseInterstitialAd) ad).adId;
                String firstSourceId = adSourceChain.providers.size() > 0
                        ? adSourceChain.providers.get(0).getAdId()
                        : "";

                if (adIdToCheck != null && adIdToCheck.equals(firstSourceId)) {
                    if (splashHost != null) {
                        LaunchActivity activity = ((LaunchHostAdapter) splashHost).activity;
                        // Skipped once the splash activity has shown an ad or navigated on, and
                        // also while its lifecycle is below STARTED.
                        if (!activity.isInterstitialShown && !activity.hasNavigated) {
                            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                // tryShowWithPreload(false, false, false) clears preloadEnabled
                                // and calls tryShowAd without the local fallback, so only a loaded
                                // chain ad can show here; the result is stored in
                                // isInterstitialShown.
                                activity.isInterstitialShown = getInstance().tryShowWithPreload(false, false, false);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onLoadFailed(AdProvider ad) {
            switch (ad.getProviderName()) {
                case "admob" -> {
                    BaseInterstitialAd adMobAd = (BaseInterstitialAd) ad;
                    // logEvent attaches errorCode and errorMessage only when the code is nonzero.
                    logEvent("appopen_admob_failed", 1, adMobAd.errorCode, adMobAd.errorMessage);
                }
                case "facebook" -> {
                    logEvent("appopen_facebook_failed", 2, 0, "");

                    // The chain counts as exhausted only when every provider reports isFailed, and
                    // an empty provider list also counts. Only this facebook branch runs the check
                    // and schedules a retry.
                    boolean isAllFailed = true;
                    for (AdProvider source : adSourceChain.providers) {
                        if (!source.isFailed()) {
                            isAllFailed = false;
                            break;
                        }
                    }

                    if (!isAllFailed) {
                        return;
                    }
                    if (isPreLoad) {
                        logEvent("appopen_pre_failed", 0, 0, "");
                    } else {
                        logEvent("appopen_ad_load_failed", 0, 0, "");
                    }
                    // isPreLoad is passed as isFirstTry. A failed preload posts a delayed retry,
                    // while a failed normal load resets the stage and issues a preload request at
                    // once.
                    scheduleRetry(isPreLoad);
                }
            }
        }

        @Override
        public void onShown(AdProvider ad) {
            switch (ad.getProviderName()) {
                case "admob" -> {
                    logEvent("appopen_admob_show", 1, 0, "");
                    onInterstitialShown(AppOpenAdManager.this, 1);
                    // App-open format ads from admob show the background layout behind them;
                    // onDismissed hides it again.
                    if ("app_open".equals(((BaseInterstitialAd) ad).adModel.adFormat)) {
                        if (adHostView != null) {
                            ((AdViewHostAdapter) adHostView).activity.findViewById(R.id.app_open_ad_bg_layout)
                                    .setVisibility(View.VISIBLE);
                        }
                    }
                }
                case "facebook" -> {
                    // Facebook shows are counted only while isShowAllowed is true; tryShowAd sets
                    // it to true before each show attempt.
                    if (isShowAllowed) {
                        logEvent("appopen_facebook_show", 2, 0, "");
                        onInterstitialShown(AppOpenAdManager.this, 2);
                    }
                }
            }
        }

        @Override
        public void onDismissed(AdProvider ad) {
            // Every dismissal, whatever the provider, starts a preload and moves the splash screen
            // on before the background layout is hidden.
            onAdDismissed(AppOpenAdManager.this);
            if ("app_open".equals(((BaseInterstitialAd) ad).adModel.adFormat)) {
                if (adHostView != null) {
                    ((AdViewHostAdapter) adHostView).activity.findViewById(R.id.app_open_ad_bg_layout).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Selects the delay in scheduleRetry: values 0, 1 and 2 give 1, 3 and 5 minutes, and any other
     * value posts nothing. scheduleRetry(false) resets it to 0.
     */
    public int retryStage = 0;
    /**
     * Bound to the main looper, so timeoutTask runs on the main thread, and removeCallbacks here
     * cancels a pending retry.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built once in the constructor from the app_open ad model list; loading, showing and failure
     * checks all go through its providers.
     */
    public final FacebookCallbackHandler adSourceChain;

    /**
     * 自建广告实例（已加载时可直接展示）。
     */
    public AdInterstitial interstitialAd;

    /**
     * 加载失败后的延迟重试任务。
     */
    public final Runnable timeoutTask = new TaskRunner(this);

    /**
     * 为 true 时才统计 Facebook 广告展示。
     */
    public boolean isShowAllowed = true;

    /**
     * 回调监听器实例。
     */
    public final AdLoadListener loadListener = new AdLoadListener();


    /**
     * 记录广告展示日志。
     *
     * @param adType 广告类型
     */
    public static void onInterstitialShown(AppOpenAdManager manager, int adType) {
        // Local ads (type 5) skip the total and preload-split events. For example, type 1 with
        // preloadEnabled true logs appopen_enter_ad_show_total and appopen_pre_show.
        if (adType != 5) {
            manager.logEvent("appopen_enter_ad_show_total", adType, 0, "");
            if (manager.preloadEnabled) {
                manager.logEvent("appopen_pre_show", adType, 0, "");
            } else {
                manager.logEvent("appopen_ad_show_nopre", adType, 0, "");
            }
        }

        // Every shown ad, local ones included, sets the splash flag that onLoaded checks before
        // showing another.
        if (manager.splashHost != null) {
            LaunchActivity activity = ((LaunchHostAdapter) manager.splashHost).activity;
            activity.isInterstitialShown = true;
            AppOpenAdManager.getInstance().logEvent("appopen_launch_show_ad", 0, 0, "");
        }
    }

    /**
     * 广告关闭后重新预加载并导航到主页。
     */
    public static void onAdDismissed(AppOpenAdManager manager) {
        // Cancels any pending retry and requests a preload right away.
        manager.scheduleRetry(false);

        if (manager.splashHost != null) {
            LaunchActivity activity = ((LaunchHostAdapter) manager.splashHost).activity;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.navigateToMain();
            }
        }
    }

    /**
     * 构建广告加载耗时参数（当前未上报）。
     *
     * @param loadTime 广告加载耗时（毫秒）
     * @param adType 广告类型
     */
    public static void logAdTiming(AppOpenAdManager manager, long loadTime, int adType) {
        String adTypeName = manager.getAdTypeName(adType);
        Bundle params = new Bundle();
        params.putString("ad_type", adTypeName);
        params.putLong("time", loadTime);
        if (Utils.getOpenNumber() == 1) {
            params.putString("send_date", Utils.getCurrentOpenDate());
        }
    }

    public AppOpenAdManager() {
        // The chain's provider list comes from the config read at construction.
        adSourceChain = new FacebookCallbackHandler(AdConfigManager.getInstance().getAdModelList("app_open"));
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized AppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }

    /**
     * 检查AdMob或Facebook广告是否已加载。
     */
    public boolean isAnyAdLoaded() {
        // Returns true as soon as one provider is loaded; an empty chain gives false.
        for (AdProvider source : adSourceChain.providers) {
            if (source.isLoaded()) return true;
        }
        return false;
    }

    /**
     * 检查是否应该展示广告。
     */
    public boolean shouldShowAd() {
        // The checks run in order: purchase, remote display type, minimum use time, then the
        // new-user rule. The first check that fails returns false.
        if (RemoveAdBilling.isRemoveAdPurchased()) {
            return false;
        }
        // 先取实例，保证单例已创建
        RemoteConfigManager.getInstance();
        String displayType = RemoteConfigManager.remoteConfig.getString("welcome_ad_display_type");
        LogUtils.i("welcome_ad_display_type = " + displayType);
        // An empty config defaults to type 1, the only value that allows the ad; a parsed value
        // such as "2" blocks it.
        int showAdType = TextUtils.isEmpty(displayType)
                ? 1
                : NumberUtils.String2Int(displayType);
        if (showAdType != 1) {
            return false;
        }
        // Integer division by 1000 and then by 60: a value of 299,999 gives 4, which is below a
        // threshold of 5, so the ad is blocked. An empty threshold defaults to 0 and never blocks.
        long useAppTime = AppUtils.getUseAppTime() / 1000 / 60;
        RemoteConfigManager.getInstance();
        String notShowConfig = RemoteConfigManager.remoteConfig
                .getString("android_home_page_interstitial_show_useapp_time");
        LogUtils.i("android_home_page_interstitial_show_useapp_time = " + notShowConfig);
        int minTime = TextUtils.isEmpty(notShowConfig)
                ? 0
                : NumberUtils.String2Int(notShowConfig);
        boolean isInUserAppTimeNotShowAd = useAppTime < minTime;
        LogUtils.i("InterstitialAd isInUserAppTimeNotShowAd = " + isInUserAppTimeNotShowAd);
        if (isInUserAppTimeNotShowAd) {
            return false;
        }

        // On the day stored as new_user_date, a count below 3 blocks the ad. A count of exactly 2
        // also starts a preload, even though false is returned. Any other date skips this rule.
        String lastDate = SPUtil.getInstant().get("new_user_date", "");
        int openAppCount = SPUtil.getInstant().get("open_app_count", 0);
        if (lastDate.equals(TimeUtils.getTodayDate())) {
            if (openAppCount == 2) {
                loadListener.isPreLoad = true;
                adSourceChain.load(loadListener);
            }
            if (openAppCount < 3) {
                return false;
            }
        }

        return true;
    }

    /**
     * 请求加载广告。
     * 返回true表示已发起请求。
     */
    public boolean requestAd(boolean isPreLoad) {
        // shouldShowAd may start a preload itself and still return false; in that case no request
        // events are logged here.
        if (!shouldShowAd()) {
            return false;
        }

        // Cancels a pending delayed retry so that it does not start a second load alongside this
        // one.
        handler.removeCallbacks(timeoutTask);
        // Set before load so the listener's callbacks for this request see the right flag.
        loadListener.isPreLoad = isPreLoad;

        adSourceChain.load(loadListener);

        for (AdProvider source : adSourceChain.providers) {
            String sourceName = source.getProviderName();
            switch (sourceName) {
                case "admob" -> logEvent("appopen_admob_request", 1, 0, "");
                case "facebook" -> logEvent("appopen_facebook_request", 2, 0, "");
            }
        }

        // A ready local ad is kept. Otherwise a new one replaces it and loads, reporting to
        // AppOpenAdCallback.
        boolean isReady = interstitialAd != null && interstitialAd.isReady();
        if (!isReady) {
            interstitialAd = new AdInterstitial(App.context);
            interstitialAd.setAdListener(new AppOpenAdCallback(this));
            interstitialAd.loadAd();
        }
        if (isPreLoad) {
            logEvent("appopen_ad_pre_request", 0, 0, "");
        } else {
            logEvent("appopen_ad_request", 0, 0, "");
        }

        return true;
    }

    /**
     * With isFirstTry false, the stage is reset, any pending task is cancelled and a preload is
     * requested now. With true, timeoutTask is only posted after the current stage's delay, and
     * retryStage is left unchanged. For example, stage 1 posts it after 180,000 ms.
     */
    public final void scheduleRetry(boolean isFirstTry) {
        if (!isFirstTry) {
            retryStage = 0;
            handler.removeCallbacks(timeoutTask);
            requestAd(true);
        } else {
            if (retryStage == 0) {
                handler.postDelayed(timeoutTask, 60 * 1000);
            } else if (retryStage == 1) {
                handler.postDelayed(timeoutTask, 3 * 60 * 1000);
            } else if (retryStage == 2) {
                handler.postDelayed(timeoutTask, 5 * 60 * 1000);
            }
        }
    }

    /**
     * 记录事件，包括广告回调上下文。
     */
    public void logEvent(String eventName, int adType, int errorCode, String errorMessage) {
        // Type 0 or any unmapped type yields null, so the bundle has no ad_type.
        String adTypeName = getAdTypeName(adType);
        Bundle params = new Bundle();
        if (!TextUtils.isEmpty(adTypeName)) {
            params.putString("ad_type", adTypeName);
        }
        params.putString("send_date", Utils.getCurrentOpenDate());
        params.putInt("open_times", Utils.getOpenNumber());
        // code and message are attached only to admob failures with a nonzero code.
        if ("appopen_admob_failed".equals(eventName) && errorCode != 0) {
            params.putInt("code", errorCode);
            params.putString("message", errorMessage);
        }

        EventTracker.getInstance().logSampledEvent(eventName, params);

        // On open number 1, the same bundle is logged a second time under the name with "_first"
        // appended, for example appopen_ad_request_first.
        if (Utils.getOpenNumber() != 1) {
            return;
        }

        EventTracker.getInstance().logSampledEvent(String.format("%s_first", eventName), params);
    }

    /**
     * 尝试展示广告，必要时回退到本地广告。
     */
    public final boolean tryShowAd(boolean showLocal) {
        // Reset before showing so that a facebook onShown raised by this attempt is counted.
        isShowAllowed = true;

        // A non-null result means a chain ad was shown, which ends the attempt.
        AdProvider loadedSource = adSourceChain.showLoaded(loadListener);
        if (loadedSource != null) {
            return true;
        }

        // When the local fallback is allowed and no chain ad is loaded, a timeout is logged before
        // trying the local ad.
        if (showLocal && !isAnyAdLoaded()) {
            logEvent("appopen_show_timeout", 0, 0, "");
        }

        // The local ad is used only when showLocal is true and the ad reports ready; its events
        // then go through AppOpenAdCallback.
        if (showLocal && interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show();
            return true;
        }

        if (showLocal) {
            logEvent("appopen_localad_show_failed", 0, 0, "");
        }
        // false means nothing was shown, for example tryShowAd(false) with no chain ad loaded.
        return false;
    }

    /**
     * Set by each tryShowWithPreload call; onInterstitialShown reads it to choose appopen_pre_show
     * or appopen_ad_show_nopre.
     */
    public boolean preloadEnabled;

    /**
     * enterForeground becomes tryShowAd's showLocal, so only a true value allows the local
     * fallback.
     */
    public boolean tryShowWithPreload(boolean preLoad, boolean enterForeground, boolean isActivityPaused) {
        this.preloadEnabled = preLoad;
        return tryShowAd(enterForeground);
    }



    /**
     * Maps 1, 2 and 5 to names; every other value returns null, which logEvent treats as having no
     * ad type.
     */
    public String getAdTypeName(int adType) {
        return switch (adType) {
            case 1 -> "admob";
            case 2 -> "facebook";
            case 5 -> "local";
            default -> null;
        };
    }
}

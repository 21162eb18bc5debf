/*
 * Application class that publishes its context through static fields. In the main process only, it
 * starts analytics, ad and utility libraries, tracks activities through a shared listener and
 * queues deferred installs of language splits. Other processes get the static contexts but return
 * early, so instance and every field set after the process check stay null there.
 * onConfigurationChanged depends on that and acts only once onCreate has run in the main process.
 */
package com.dradaza.bible;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.splitcompat.SplitCompatApplication;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradaza.bible.adsystem.AdSystemSdk;
import com.dradaza.bible.utils.CrashUtils;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import listeners.ChapterNavClickListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import app.bible.support.BgmHelper;
import app.bible.support.DynamicModuleInstaller;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class App extends SplitCompatApplication {

    /**
     * Set only in the main process; null elsewhere and before onCreate.
     */
    public static App instance;

    /** The application context, under each name its callers read it by; set before anything else runs. */
    public static Context c;
    public static Context context;
    public static Context appContext;

    /** Running state; usageTime.startTime is when the current session of use began. */
    public static final AppState appState = new AppState();

    public static class AppState {
        public final UsageTime usageTime = new UsageTime();
    }

    public static class UsageTime {
        /**
         * Taken when the object is built, which for appState is when the App class is initialized.
         */
        public long startTime = System.currentTimeMillis();
    }

    public FirebaseAnalytics firebaseAnalytics;

    public ChapterNavClickListener navClickListener;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files once the base context is attached, before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String oldLanguage = BgmHelper.getStoredLanguage();
        getApplicationContext();
        // The candidate language is fixed at "en", whatever the new configuration holds.
        String newLanguage = "en";
        LogUtils.i("oldLanguage = " + oldLanguage + " newLanguage = " + newLanguage);
        // Goes on only when the stored language differs (for example stored "pt" against "en") and
        // onCreate has finished in the main process.
        if (!newLanguage.equals(oldLanguage) && null != instance) {
            Context context = getApplicationContext();
            // 已安装语言列表为空时也视为可用
            boolean installed = false;
            if (!TextUtils.isEmpty(newLanguage) && context != null) {
                Set<String> installedLanguages = SplitInstallManagerFactory.create(context).getInstalledLanguages();
                // An empty installed set counts as available; a non-empty one must contain the
                // language exactly.
                installed = true;
                if (installedLanguages.size() > 0) {
                    installed = false;
                    for (String language : installedLanguages) {
                        if (newLanguage.equals(language)) {
                            installed = true;
                            break;
                        }
                    }
                }
            }
            if (installed) {
                // Nothing is saved when the language is not among the installed splits.
                SPUtil.getInstant().save("bible_current_language", newLanguage);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the process check so every process, not only the main one, has these
        // contexts.
        c = context = appContext = getApplicationContext();

        String currentProcessName = null;
        try {
            int pid = android.os.Process.myPid();
            currentProcessName = Utils.getProcessName(this, pid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //如果是空的 也是默认进程
        final boolean isMainProcess = (currentProcessName != null) ? (getPackageName().equals(currentProcessName)) : true;
        if (!isMainProcess) {
            return;
        }

        instance = this;
        navClickListener = new ChapterNavClickListener();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //初始化工具类
        com.blankj.utilcode.util.Utils.init(this);
        //初始化 admob sdk
        MobileAds.initialize(this);
        //初始化 facebook sdk
        AudienceNetworkAds.buildInitSettings(this).initialize();
        AdSettings.setDataProcessingOptions(new String[]{});
        //初始化 广告sdk
        AdSystemSdk.init(this, false);
        // The same listener kept in navClickListener receives every activity lifecycle callback.
        registerActivityLifecycleCallbacks(navClickListener);

        //多语言 - 动态加载
        DynamicModuleInstaller installer = DynamicModuleInstaller.Holder.INSTANCE;
        ArrayList<Locale> languages = new ArrayList<>();
        languages.add(Locale.forLanguageTag("en"));
        languages.add(Locale.forLanguageTag("pt"));
        languages.add(Locale.forLanguageTag("es"));
        languages.add(Locale.forLanguageTag("de"));
        languages.add(Locale.forLanguageTag("fr"));
        languages.add(Locale.forLanguageTag("zh-HK"));
        languages.add(Locale.forLanguageTag("zh-TW"));
        // Requests a deferred install of the language resources for these seven locales.
        installer.splitInstallManager.deferredLanguageInstall(languages);

        //异常捕获
        CrashUtils.init();
        //动态加载屏幕适配插件
        AutoSize.checkAndInit(this);
        // Screens are scaled against a 360 by 640 dp design size.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640);
    }
}

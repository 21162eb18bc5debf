package app.analytics;

import android.text.TextUtils;

import com.dradaza.bible.utils.LogUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dradaza.bible.utils.NumberUtils;

import app.bible.support.BgmHelper;

public class RemoteConfigManager {

    public static RemoteConfigManager instance;
    public static FirebaseRemoteConfig remoteConfig;

    /**
     * The first call builds the singleton and sets a 60-second minimum fetch interval. The static
     * remoteConfig is assigned only here, so the getters depend on this call having run.
     */
    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(60)
                    .build();
            remoteConfig.setConfigSettingsAsync(configSettings);
        }
        return instance;
    }

    public int getAdmobExpireTime() {
        String timeout = remoteConfig.getString("admob_expire_time");
        // An unset or empty value falls back to "60" before parsing.
        if (TextUtils.isEmpty(timeout)) {
            timeout = "60";
        }
        return NumberUtils.String2Int(timeout);
    }

    public int getSurveyVersion() {
        // The key is per language, built by appending the current language to
        // "android_survey_version_".
        String key = String.format("android_survey_version_%s", BgmHelper.getCurrentLanguage());
        String version = remoteConfig.getString(key);
        // When this check on the fetched string passes, 1 is returned without parsing.
        LogUtils.i("android_survey_version = " + version);
        if (TextUtils.isEmpty(version)) {
            return 1;
        }
        return NumberUtils.String2Int(version);
    }

    public float getPrayMusicDialogProbability() {
        String key = "android_pray_show_islike_music_dialog_probability";
        String probability = remoteConfig.getString(key);
        // When the check passes, 0.3 is returned; otherwise the string is parsed as a float.
        LogUtils.i("android_pray_show_islike_music_dialog_probability = " + probability);
        if (TextUtils.isEmpty(probability)) {
            return 0.3f;
        }
        return NumberUtils.String2Float(probability);
    }

    public int getQuizAdAbTest() {
        String key = "android_quiz_ad_ab_test";
        String ABversion = remoteConfig.getString(key);
        // When the check passes, 1 is returned; otherwise the fetched value is parsed as an int.
        LogUtils.i("android_quiz_ad_ab_test = " + ABversion);
        if (TextUtils.isEmpty(ABversion)) {
            return 1;
        }
        return NumberUtils.String2Int(ABversion);
    }
}

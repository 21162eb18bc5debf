/*
 * Resolves the ordered list of ad models for a named ad unit from a JSON config kept in
 * preferences. When the stored value is empty, or parses to a null or empty map, it uses the
 * built-in JSON instead. The parsed map is keyed by ad unit name, then by lower-cased device
 * country or "others". The chosen list is sorted in place by ad priority. Null entries and entries
 * without an ad id are logged but still returned. One lazily created instance is shared through
 * getInstance.
 */
package app.config.ads;

import android.text.TextUtils;

import com.dradaza.bible.App;
import com.dradaza.bible.entity.AdModel;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.MyEnvironment;
import com.dradaza.bible.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.sort.SortComparator;
import util.JsonUtil;

public class AdConfigManager {

    /**
     * Shared instance; it stays null until the first getInstance call creates it.
     */
    public static AdConfigManager instance;

    /**
     * Static synchronized, so threads that race on the first call still share one instance.
     */
    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    /**
     * The stored JSON is read and parsed again on every call, so a newly saved config takes effect
     * on the next lookup. The read and lookup hold this instance's lock. The sort and checks below
     * run after the lock is released, on the list parsed in this call. The result is never null.
     */
    public List<AdModel> getAdModelList(String adUnitName) {
        List<AdModel> adModelList;
        synchronized (this) {
            if (TextUtils.isEmpty(adUnitName)) {
                adModelList = new ArrayList<>();
            } else {
                // When the key ad_config_json_v2 is absent, the default empty string is returned,
                // which selects the built-in JSON below.
                String adsConfigJson = SPUtil.getInstant().get("ad_config_json_v2", "");

                // Built-in config when nothing is stored
                if (TextUtils.isEmpty(adsConfigJson)) {
                    adsConfigJson = "{\"app_open\":{\"others\":[{\"scene_ad_name\":\"home_page_interstitial\",\"scene_ad_id\":\"YOUR_HOME_PAGE_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"prayer\":{\"others\":[{\"scene_ad_name\":\"prayer_interstitial\",\"scene_ad_id\":\"YOUR_PRAYER_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"emotion_click\":{\"others\":[{\"scene_ad_name\":\"emotion_interstitial\",\"scene_ad_id\":\"YOUR_EMOTION_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"exit\":{\"others\":[{\"scene_ad_name\":\"exit_interstitial\",\"scene_ad_id\":\"YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"crossword\":{\"others\":[{\"scene_ad_name\":\"crossword_interstitial\",\"scene_ad_id\":\"YOUR_CROSSWORD_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"newsfeed\":{\"others\":[{\"scene_ad_name\":\"newsfeed_interstitial\",\"scene_ad_id\":\"YOUR_NEWSFEED_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"quiz\":{\"others\":[{\"scene_ad_name\":\"quiz_interstitial\",\"scene_ad_id\":\"YOUR_QUIZ_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"read_page_mark\":{\"others\":[{\"scene_ad_name\":\"read_page_mark_interstitial\",\"scene_ad_id\":\"YOUR_READ_PAGE_MARK_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"share\":{\"others\":[{\"scene_ad_name\":\"share_interstitial\",\"scene_ad_id\":\"YOUR_SHARE_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]}}";
                }
                // Lower-cased so that a country such as US matches a config key written as us.
                String country = MyEnvironment.getCountry(App.context).toLowerCase();
                // Parses into nested maps, from ad unit name to country key to the list of ad
                // models.
                HashMap<String, HashMap<String, List<AdModel>>>
                        adConfigMap = JsonUtil.fromJson(adsConfigJson, JsonUtil.parameterizedType(HashMap.class, String.class, JsonUtil.parameterizedType(HashMap.class, String.class, JsonUtil.listType(AdModel.class))));

                // Stored config could not be parsed: use the built-in one
                if (adConfigMap == null || adConfigMap.size() == 0 ) {
                    adsConfigJson = "{\"app_open\":{\"others\":[{\"scene_ad_name\":\"home_page_interstitial\",\"scene_ad_id\":\"YOUR_HOME_PAGE_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"prayer\":{\"others\":[{\"scene_ad_name\":\"prayer_interstitial\",\"scene_ad_id\":\"YOUR_PRAYER_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"emotion_click\":{\"others\":[{\"scene_ad_name\":\"emotion_interstitial\",\"scene_ad_id\":\"YOUR_EMOTION_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"exit\":{\"others\":[{\"scene_ad_name\":\"exit_interstitial\",\"scene_ad_id\":\"YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"crossword\":{\"others\":[{\"scene_ad_name\":\"crossword_interstitial\",\"scene_ad_id\":\"YOUR_CROSSWORD_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"newsfeed\":{\"others\":[{\"scene_ad_name\":\"newsfeed_interstitial\",\"scene_ad_id\":\"YOUR_NEWSFEED_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"quiz\":{\"others\":[{\"scene_ad_name\":\"quiz_interstitial\",\"scene_ad_id\":\"YOUR_QUIZ_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"read_page_mark\":{\"others\":[{\"scene_ad_name\":\"read_page_mark_interstitial\",\"scene_ad_id\":\"YOUR_READ_PAGE_MARK_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]},\"share\":{\"others\":[{\"scene_ad_name\":\"share_interstitial\",\"scene_ad_id\":\"YOUR_SHARE_INTERSTITIAL_AD_UNIT_ID\",\"scene_ad_channel\":\"admob\",\"ad_priority\":3}]}}";
                    // Same shape as the first parse, with the type built from AdConfigTypeToken
                    // instead of from JsonUtil's parameterized types.
                    adConfigMap = JsonUtil.fromJson(adsConfigJson, new AdConfigTypeToken(this).getType());
                }

                // Country-specific entry first, then "others"
                if (adConfigMap == null || adConfigMap.get(adUnitName) == null) {
                    adModelList = new ArrayList<>();
                } else {
                    // Example with the built-in JSON: unit quiz on a device in us finds no us key
                    // and takes the one-element others list. An unknown unit such as foo gets an
                    // empty list.
                    if (Objects.requireNonNull(adConfigMap.get(adUnitName)).get(country) == null) {
                        if (Objects.requireNonNull(adConfigMap.get(adUnitName)).get("others") == null) {
                            adModelList = new ArrayList<>();
                        } else {
                            adModelList = Objects.requireNonNull(adConfigMap.get(adUnitName)).get("others");
                        }
                    } else {
                        adModelList = Objects.requireNonNull(adConfigMap.get(adUnitName)).get(country);
                    }
                }
            }
        }

        // A key present in the JSON with a null value gives a null list; it is replaced here so
        // callers never receive null.
        if (adModelList == null) {
            adModelList = new ArrayList<>();
        }
        if (adModelList.size() == 0) {
            LogUtils.e("adModelList is empty");
        } else {
            // Sorts in place with BY_AD_PRIORITY; the list belongs to the map parsed in this call,
            // so nothing shared is reordered.
            Collections.sort(adModelList, SortComparator.BY_AD_PRIORITY);
            // Only logs problems: null entries and models with an empty adId stay in the returned
            // list, so callers must skip them.
            for (int i = 0; i < adModelList.size(); i++) {
                AdModel adModel = adModelList.get(i);
                if (adModel == null) {
                    LogUtils.e("adUnitName = " + adUnitName + " adModelList index " + i + " adModel = null");
                } else {
                    if (TextUtils.isEmpty(adModel.adId)) {
                        LogUtils.e("adUnitName = " + adUnitName + " adModelList index " + i + " adModel = " + adModel.toString());
                    }
                }
            }
        }
        return adModelList;
    }
}

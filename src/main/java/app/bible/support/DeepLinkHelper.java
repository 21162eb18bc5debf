/*
 * Builds Play Store links that carry share parameters and turns them into Firebase short dynamic
 * links, reusing a stored short URL when one exists for the same feature and user. Long links come
 * from buildCommonParams plus feature-specific extras, flattened into a query string by
 * encodeParams. buildShortLink hands each Firebase task to ShortLinkCompleteListener together with
 * the feature and the caller's callback, so results arrive asynchronously.
 */
package app.bible.support;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import app.share.ShortLinkCompleteListener;

/**
 * Builds and caches share deep links backed by Firebase Dynamic Links.
 */
public class DeepLinkHelper {
    public Activity activity;
    /**
     * Application context taken from the activity at construction; the success listener uses it to
     * create its HTTP client.
     */
    public Context appContext;
    /**
     * Receives the outcome of a short-link build; buildShortLink calls onLinkReady directly when
     * it reuses a cached URL.
     */
    public interface ShortLinkCallback {
        void onLinkReady(final String link);

        void onLinkFailed();
    }

    public DeepLinkHelper(Activity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    /**
     * Looks up a stored short URL using the feature name itself as the key, with an empty string
     * as the default when nothing is stored.
     */
    public static String getCachedShareUrl(final String feature) {
        String key = feature;
        final String shareUrl = SPUtil.getInstant().get(key, "");
        DebugLog.logPair("get share url = ", shareUrl);
        return shareUrl;
    }

    /**
     * Fills the link cache for six share features; the null callback means results only reach
     * ShortLinkCompleteListener.
     */
    public void prefetchShareLinks() {
        buildShortLink(buildPlayStoreLink("dailyverse_sharing_text"), null);
        buildShortLink(buildPlayStoreLink("reading_sharing_text"), null);
        buildShortLink(buildPlayStoreLink("emotion_sharing_text"), null);
        buildShortLink(buildPlayStoreLink("sharing_image"), null);
        buildShortLink(buildPlayStoreLink("account_sharing_link"), null);
        buildShortLink(buildPlayStoreLink("sharing_covid"), null);
    }

    public void buildShortLink(final String longDeepLink, final ShortLinkCallback callback) {
        DebugLog.logPair("buildShortLink long link = ", longDeepLink);
        String feature;
        try {
            feature = Uri.parse(longDeepLink).getQueryParameter("feature");
        } catch (Exception e) {
            e.printStackTrace();
            feature = "";
        }
        // Audio, feed and group links always request a fresh short link; every other feature,
        // including an empty one from a failed parse, may reuse the cached URL.
        if (!("sharing_audio".equals(feature) || "sharing_feed".equals(feature) || "sharing_group".equals(feature))) {
            final String cachedShareUrl = getCachedShareUrl(feature);
            // The cached URL is reused only when the stored deeplink_userid, default 0, matches
            // the current user, so a link built for another account is not handed out.
            if (!TextUtils.isEmpty(cachedShareUrl) && SPUtil.getInstant().get("deeplink_userid", Integer.valueOf(0)).intValue() == UserSession.getInstance().getUserId()) {
                if (callback != null) {
                    callback.onLinkReady(cachedShareUrl);
                }
                return;
            }
        }
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setDomainUriPrefix("https://bibleofflinekjv.page.link/");
        builder.setLink(Uri.parse(longDeepLink));
        builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(appContext.getPackageName()).build());
        builder.setIosParameters(new DynamicLink.IosParameters.Builder("com.bibliasagrada.consigo")
                .setAppStoreId("1472850697")
                .build());
        // Completion, whether success or failure, is handled by ShortLinkCompleteListener with
        // this helper, the feature and the possibly null callback.
        builder.buildShortDynamicLink().addOnCompleteListener(new ShortLinkCompleteListener(this, feature, callback));
    }

    public String buildPlayStoreLink(String feature) {
        HashMap params = new HashMap();
        params.putAll(buildCommonParams(feature));
        String playStoreLink = "https://play.google.com/store/apps/details" +
                encodeParams(params);
        DebugLog.logPair("deep link = ", playStoreLink);
        return playStoreLink;
    }

    /**
     * Parameters shared by every long link: package name, current user id as text, platform and
     * feature; a null or empty feature is later dropped by encodeParams.
     */
    public final HashMap<String, String> buildCommonParams(String feature) {
        HashMap params = new HashMap<>();
        int userId = UserSession.getInstance().getUserId();
        params.put("id", com.blankj.utilcode.util.Utils.getApp().getPackageName());
        params.put("user_id", userId + "");
        params.put("share_platform", "Android");
        params.put("feature", feature);
        return params;
    }

    public String buildGroupLink(int groupId) {
        HashMap params = new HashMap<String, String>();
        params.putAll(buildCommonParams("sharing_group"));
        params.put("group_id", groupId + "");
        String playStoreLink = "https://play.google.com/store/apps/details" +
                encodeParams(params);
        DebugLog.logPair("deep link = ", playStoreLink);
        return playStoreLink;
    }

    public String buildAudioLink(String typeId, String profileId, String detailsId) {
        HashMap params = new HashMap();
        params.putAll(buildCommonParams("sharing_audio"));
        // Ids that don't parse to a positive number become empty strings, which encodeParams
        // leaves out; for example, typeId "0" drops speech_type_id from the link.
        params.put("speech_type_id", NumberUtils.String2Int(typeId) > 0 ? typeId : "");
        params.put("speech_profile_id", NumberUtils.String2Int(profileId) > 0 ? profileId : "");
        params.put("details_id", NumberUtils.String2Int(detailsId) > 0 ? detailsId : "");
        String dynamicLink = "https://play.google.com/store/apps/details" + encodeParams(params);
        DebugLog.logPair("deep link = ", dynamicLink);
        return dynamicLink;
    }

    /**
     * Joins non-empty entries as key=value pairs, with "?" before the first and "&" before the
     * rest, in whatever order the HashMap iterates. An empty map, or one with only empty values,
     * yields "", so the link then has no query.
     */
    public final String encodeParams(HashMap<String, String> params) {
        String encodedParams = "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                StringBuilder sb = new StringBuilder();
                sb.append(encodedParams);
                sb.append(encodedParams.length() == 0 ? "?" : "&");
                sb.append(key);
                sb.append("=");
                sb.append(value);
                encodedParams = sb.toString();
            }
        }
        return encodedParams;
    }

    /**
     * Empty marker type; DynamicLinkSuccessListener casts any instance it receives to
     * ShareStateListener.
     */
    public interface DynamicLinkListener {
    }
}

/*
 * Handles a retrieved Firebase dynamic link by reading its share parameters and recording on the
 * host behind the listener which voice, feed, COVID, group or plan target to open. It then logs
 * the values and reports the link to the server. Routing writes into the host fields of
 * ShareStateListener, so the DynamicLinkListener passed in must be that type. The server report
 * runs as a TaskService background task through DynamicLinkTask, using the helper's application
 * context and a first-open flag read from the link's extensions.
 */
package app.bible.support;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.TaskService;

import app.home.ShareStateListener;
import app.net.HttpClient;

public class DynamicLinkSuccessListener implements OnSuccessListener {
    public final DeepLinkHelper owner;
    /**
     * May be null; each routing branch then skips its host update, but logging and the server
     * report still happen.
     */
    public final DeepLinkHelper.DynamicLinkListener callback;

    public DynamicLinkSuccessListener(DeepLinkHelper deepLinkHelper, DeepLinkHelper.DynamicLinkListener dynamicLinkListener) {
        this.owner = deepLinkHelper;
        this.callback = dynamicLinkListener;
    }

    /**
     * The object is expected to be PendingDynamicLinkData; the cast fails for any other type.
     */
    @Override
    public void onSuccess(Object object) {
        String uriString = "";
        String speechTypeId = "";
        String speechProfileId = "";
        String detailsId = "";
        String platformShare = "";
        String feature = "";

        // A null result, as when the app was not opened from a dynamic link, leaves deepLink null,
        // and the method then only logs "null".
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) object;
        Uri deepLink = (pendingDynamicLinkData != null) ? pendingDynamicLinkData.getLink() : null;

        String deepLinkStr = "";
        if (deepLink != null) {
            deepLinkStr = deepLink.toString();
        } else {
            deepLinkStr = "null";
        }
        LogUtils.i("handDynamicLink onSuccess deepLink================ = " + deepLinkStr);

        if (deepLink != null) {
            // Each parameter is read in its own try block so that one failed read leaves the
            // others intact; a missing parameter comes back from Uri as null, replacing the empty
            // default.
            try {
                uriString = deepLink.getQueryParameter("user_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                speechTypeId = deepLink.getQueryParameter("speech_type_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                speechProfileId = deepLink.getQueryParameter("speech_profile_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                detailsId = deepLink.getQueryParameter("details_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                platformShare = deepLink.getQueryParameter("share_platform");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                feature = deepLink.getQueryParameter("feature");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String feedId = "";
            try {
                feedId = deepLink.getQueryParameter("feed_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String groupId = "";
            try {
                groupId = deepLink.getQueryParameter("group_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String planId = "";
            try {
                planId = deepLink.getQueryParameter("plan_id");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only one branch runs. A positive speech profile or details id takes precedence over
            // the feature, so a link with details_id=3 and feature=sharing_feed fills voiceModel
            // and leaves feedId unset. A fresh VoiceModel replaces any earlier one.
            if (NumberUtils.String2Int(speechProfileId) > 0 || NumberUtils.String2Int(detailsId) > 0) {
                if (callback != null) {
                    ShareStateListener listener = (ShareStateListener) callback;
                    listener.host.voiceModel = new VoiceModel();
                    listener.host.voiceModel.setSpeechTypeId(NumberUtils.String2Int(speechTypeId));
                    listener.host.voiceModel.setSpeechProfileId(NumberUtils.String2Int(speechProfileId));
                    listener.host.voiceModel.setDetailsId(NumberUtils.String2Int(detailsId));
                    LogUtils.i("onGetVoiceDynamicLink speech_type_id = " + speechTypeId);
                }
            } else if ("sharing_feed".equals(feature)) {
                // The feed id is stored only when it parses to a positive number, for example "12"
                // but not "0".
                if (NumberUtils.String2Int(feedId) > 0) {
                    if (callback != null) {
                        ((ShareStateListener) callback).host.feedId = feedId;
                        DebugLog.logPair("onGetFeedDynamicLink feed_id = ", feedId);
                    }
                }
            } else if ("sharing_covid".equals(feature)) {
                if (callback != null) {
                    ShareStateListener listener = (ShareStateListener) callback;
                    listener.host.isOpenWithCovidLink = true;
                    LogUtils.i("onGetCovidDynamicLink isOpenWithCovidLink = " + listener.host.isOpenWithCovidLink);
                }
            } else if ("sharing_group".equals(feature)) {
                if (callback != null) {
                    ShareStateListener listener = (ShareStateListener) callback;
                    // The group id is stored as received, with no numeric check, unlike the feed
                    // id.
                    listener.host.readTeamGroupId = groupId;
                    LogUtils.i("onGetReadTeamGroupDynamicLink mTeadTeamGroupId = " + listener.host.readTeamGroupId);
                }
            } else if ("sharing_plan".equals(feature)) {
                if (callback != null) {
                    ShareStateListener listener = (ShareStateListener) callback;
                    listener.host.planId = planId;
                    LogUtils.i("onGetPlanDynamicLink mPlanId = " + listener.host.planId);
                }
            }

            // Logs every parsed value on one line, including the ones that no branch used.
            StringBuilder deepLinkSb = new StringBuilder();
            deepLinkSb.append("uid = ");
            deepLinkSb.append(uriString);
            deepLinkSb.append(" speech_type_id = ");
            deepLinkSb.append(speechTypeId);
            deepLinkSb.append(" speech_pro\ufb01le_id = ");
            deepLinkSb.append(speechProfileId);
            deepLinkSb.append(" details_id = ");
            deepLinkSb.append(detailsId);
            deepLinkSb.append(" feed_id = ");
            deepLinkSb.append(feedId);
            deepLinkSb.append(" group_id = ");
            deepLinkSb.append(groupId);
            deepLinkSb.append(" plan_id = ");
            deepLinkSb.append(planId);
            deepLinkSb.append(" platform_share = ");
            deepLinkSb.append(platformShare);
            deepLinkSb.append(" feture = ");
            deepLinkSb.append(feature);
            LogUtils.i(deepLinkSb.toString());

            // Extensions nest a scionData bundle; firstOpen is true only when that bundle holds
            // dynamic_link_first_open, while app-open or app-update entries leave it false.
            Bundle extensionsBundle = (pendingDynamicLinkData == null) ? null : pendingDynamicLinkData.getExtensions();
            Bundle scionBundle = (extensionsBundle == null) ? null : extensionsBundle.getBundle("scionData");
            boolean firstOpen = false;
            if (scionBundle != null) {
                if (scionBundle.containsKey("dynamic_link_first_open")) {
                    scionBundle.getBundle("dynamic_link_first_open");
                    firstOpen = true;
                } else if (scionBundle.containsKey("dynamic_link_app_open")) {
                    scionBundle.getBundle("dynamic_link_app_open");
                }
                if (scionBundle.containsKey("dynamic_link_app_update")) {
                    scionBundle.getBundle("dynamic_link_app_update");
                }
            }
            LogUtils.i("dynamic_link_first_open = " + firstOpen);

            // deepLink is non-null here because of the enclosing check.
            String linkStr = deepLink.toString();
            HttpClient callback = new HttpClient(owner.appContext);
            // The report is queued as a background task, with a first open sent as 1 and any other
            // open as 0.
            TaskService.getInstance().doBackTask(new DynamicLinkTask(this, firstOpen ? 1 : 0, linkStr, callback));
        }
    }
}

/*
 * Completes a short-link request. On failure it calls onLinkFailed. On success it may cache the
 * link in SPUtil under the feature's name, together with the current user id, and then passes the
 * link to onLinkReady.
 */
package app.share;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dradaza.bible.utils.SPUtil;

import app.bible.support.DebugLog;
import app.bible.support.DeepLinkHelper;
import app.bible.support.UserSession;

/**
 * Receives a built short link: it is kept as the feature's cached share link (for the current
 * user; audio, feed and group links are built anew each time) and handed to the caller's
 * callback, if any.
 */
public class ShortLinkCompleteListener implements OnCompleteListener<ShortDynamicLink> {
    public final DeepLinkHelper helper;
    public final String feature;
    public final DeepLinkHelper.ShortLinkCallback callback;

    public ShortLinkCompleteListener(DeepLinkHelper helper, String feature, DeepLinkHelper.ShortLinkCallback callback) {
        this.helper = helper;
        this.feature = feature;
        this.callback = callback;
    }

    @Override
    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
        // A failed task, a null result and a null short link are all treated as failure, and
        // nothing is cached.
        if (!task.isSuccessful() || task.getResult() == null || task.getResult().getShortLink() == null) {
            if (callback != null) {
                callback.onLinkFailed();
            }
            return;
        }
        String shortLink = task.getResult().getShortLink().toString();
        DebugLog.logPair("short link = ", shortLink);
        // Nothing is cached when the feature is empty, since there is no key to store under, or
        // when it is one of the three per-item features such as "sharing_feed". A feature such as
        // "dailyverse_sharing_text" is stored under its own name.
        if (!TextUtils.isEmpty(feature) && !"sharing_audio".equals(feature) && !"sharing_feed".equals(feature)
                && !"sharing_group".equals(feature)) {
            SPUtil.getInstant().save(feature, shortLink);
            // The user id is saved next to the link, tying the cached link to the user it was
            // built for.
            SPUtil.getInstant().save("deeplink_userid", UserSession.getInstance().getUserId());
        }
        // The callback gets the link whether or not it was cached.
        if (callback != null) {
            callback.onLinkReady(shortLink);
        }
    }
}

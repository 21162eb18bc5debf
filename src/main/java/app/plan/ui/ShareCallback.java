/*
 * Handles the result of building a short link for plan sharing: on success it closes the loading
 * dialog and opens a ShareDialog whose text is the formatted plan name followed by the link, and
 * on failure it closes the dialog and shows a poor network toast.
 */
package app.plan.ui;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.utils.ToastUtil;

import app.share.ShareDialog;
import app.bible.support.DeepLinkHelper.ShortLinkCallback;

public class ShareCallback implements ShortLinkCallback {
    public final PlanDetailActivity activity;

    public ShareCallback(PlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkReady(String url) {
        // Both callbacks return early once the activity is stopped, leaving the loading dialog and
        // screen untouched.
        if (activity.stopped) {
            return;
        }
        activity.loadingDialog.dismiss();
        //now show shareDialog
        ShareDialog shareDialog = new ShareDialog(activity.resultDelegate, activity.currentActivity);
        ShareContentBean content = new ShareContentBean();
        String shareContent = String.format(activity.getString(R.string.share_plan_content), activity.planBean.getPlanName())
                + "\n" + url;
        content.setContent(shareContent);
        // The url goes into the share text and is also set on its own as the share link.
        content.setShareUrl(url);
        shareDialog.shareContent = content;
        shareDialog.show();
    }

    @Override
    public void onLinkFailed() {
        if (activity.stopped) {
            return;
        }
        activity.currentActivity.loadingDialog.dismiss();
        ToastUtil.showMessage(activity.getApplicationContext(), R.string.reading_poor_network_hint);
    }
}

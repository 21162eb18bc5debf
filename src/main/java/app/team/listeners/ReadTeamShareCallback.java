/*
 * Completes the short-link request started by the award dialog's share button. Unless the activity
 * is finishing, it hides the loading dialog. On success it also opens a full-screen share dialog
 * whose text formats share_team_content with the award name and the short URL.
 */
package app.team.listeners;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.entity.team.GroupPointBean;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;

import app.share.ShareDialog;
import app.bible.support.DeepLinkHelper;

public class ReadTeamShareCallback implements DeepLinkHelper.ShortLinkCallback {
    public final ReadTeamDetailActivity activity;
    public final GroupPointBean bean;

    public ReadTeamShareCallback(ReadTeamDetailActivity activity, GroupPointBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onLinkReady(String shortUrl) {
        ReadTeamDetailActivity act = activity;
        if (act.isFinishing()) return;
        act.loadingDialog.dismiss();

        // The award name comes from the activity's lookup of the point's reward type. It fills the
        // first slot of the same string resource that InviteShareCallback fills with a team name.
        String awardName = act.getAwardName(bean.getRewardType());
        ShareDialog dialog = new ShareDialog(act.activityResultDelegate, act.currentActivity, R.style.dialog_fullscreen);
        ShareContentBean shareBean = new ShareContentBean();
        shareBean.setShareUrl(shortUrl);
        shareBean.setContent(String.format(act.getString(R.string.share_team_content), awardName, shortUrl));
        dialog.shareContent = shareBean;
        dialog.show();
    }

    @Override
    public void onLinkFailed() {
        if (activity.isFinishing()) return;
        activity.loadingDialog.dismiss();
    }
}

/*
 * Completes a short-link request for a team invite; nothing happens if the activity is finishing.
 * Otherwise it hides the loading dialog. On success it also opens a full-screen share dialog whose
 * text formats share_team_content with the team name and the short URL.
 */
package app.team.listeners;

import bible.offline.lite.kjvbible.R;

import app.share.ShareDialog;
import app.bible.support.DeepLinkHelper;

import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.ui.team.BaseReadTeamActivity;

public class InviteShareCallback implements DeepLinkHelper.ShortLinkCallback {
    public final BaseReadTeamActivity activity;
    public final String teamName;

    public InviteShareCallback(BaseReadTeamActivity activity, String teamName) {
        this.activity = activity;
        this.teamName = teamName;
    }

    @Override
    public void onLinkReady(String shortUrl) {
        // Returns early once the activity is finishing, so no dialog is dismissed or shown on a
        // closing screen.
        if (activity.isFinishing()) return;
        activity.loadingDialog.dismiss();

        BaseReadTeamActivity act = activity;
        ShareDialog dialog = new ShareDialog(act.activityResultDelegate, act.currentActivity, R.style.dialog_fullscreen);
        ShareContentBean bean = new ShareContentBean();
        bean.setShareUrl(shortUrl);
        bean.setContent(String.format(activity.getString(R.string.share_team_content), teamName, shortUrl));
        dialog.shareContent = bean;
        dialog.show();
    }

    @Override
    public void onLinkFailed() {
        if (activity.isFinishing()) return;
        activity.loadingDialog.dismiss();
    }
}

/*
 * Click handler for the two buttons of the team award dialog; the constructor used sets type to 0
 * for sharing or 1 for the ad. Sharing closes the dialog, stores the point on the detail activity
 * and shows a non-cancelable loading dialog. It then requests a short team link, which
 * ReadTeamShareCallback completes. The ad path hands ReadTeamJoinCallback to the activity's
 * mediaHelper and closes the dialog only when show returns true.
 */
package app.team.listeners;

import android.view.View;

import com.dradaza.bible.entity.team.GroupPointBean;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;
import com.dradaza.bible.utils.TaskService;

import share.ReadTeamAwardDialog;
import app.bible.support.DeepLinkHelper;

public final class AwardClickAction implements View.OnClickListener {
    public final int type;
    public final AwardClickListener owner;
    public final GroupPointBean point;
    public final ReadTeamAwardDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Share the award through a short link
                dialog.dismiss();
                ReadTeamDetailActivity act = owner.activity;
                act.pendingPointBean = point;
                DeepLinkHelper helper = new DeepLinkHelper(act);
                String link = helper.buildGroupLink(act.groupId);
                // The loading dialog is shown before the asynchronous link request;
                // ReadTeamShareCallback dismisses it on both success and failure.
                act.loadingDialog.show();
                act.loadingDialog.setCancelable(false);
                helper.buildShortLink(link, new ReadTeamShareCallback(act, point));
                break;
            }
            default: {
                // Claim the award through a rewarded ad; if none is shown, a delayed task takes over
                if (owner.activity.mediaHelper.show(new ReadTeamJoinCallback(owner, point))) {
                    dialog.dismiss();
                } else {
                    // When no ad was shown, the award dialog stays open and AwardAdRetryRunnable is posted after
                    // 2000 ms.
                    TaskService.getInstance().runInMainThreadDelay(new com.facebook.login.AwardAdRetryRunnable(owner, point, dialog), 2000L);
                }
                break;
            }
        }
    }

    /**
     * Point-before-dialog argument order builds the ad action (type 1).
     */
    public AwardClickAction(AwardClickListener owner, GroupPointBean point, ReadTeamAwardDialog dialog) {
        this.type = 1;
        this.owner = owner;
        this.point = point;
        this.dialog = dialog;
    }

    /**
     * Dialog-before-point argument order builds the share action (type 0).
     */
    public AwardClickAction(AwardClickListener owner, ReadTeamAwardDialog dialog, GroupPointBean point) {
        this.type = 0;
        this.owner = owner;
        this.dialog = dialog;
        this.point = point;
    }
}

/*
 * Response handler for a plan-duration request on the invite screen. The loading dialog is shown
 * on start and dismissed on finish and again on success. The reward share dialog for the
 * activity's teamId opens only when the data is non-null, status is 1 and days parses to a
 * positive number.
 */
package app.team.listeners;

import com.dradaza.bible.ui.team.InviteJoinTeamActivity;
import com.dradaza.bible.utils.NumberUtils;

import teamdata.PlanDuration;
import app.net.ApiResponse;
import app.net.ResponseHandler;

public class TeamInfoCallback extends ResponseHandler<ApiResponse<PlanDuration>> {
    public final InviteJoinTeamActivity activity;

    public TeamInfoCallback(InviteJoinTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }

    @Override
    public void onFinish() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(ApiResponse<PlanDuration> result) {
        InviteJoinTeamActivity act = activity;
        act.loadingDialog.dismiss();

        PlanDuration bean = result.getData();
        // Example: status 1 with days "7" opens the dialog; days "0" or status 0 does not.
        if (bean != null && bean.getStatus() == 1 && NumberUtils.String2Int(bean.getDays()) > 0) {
            act.showRewardShareDialog(act.teamId, bean);
        }
    }
}

/*
 * Receives a finished part count, turns it into a percentage of all parts across dayPlans, shows
 * it in the header, sets the plan status, reports the percentage through the activity's HttpClient
 * and may show an invite dialog. It is subscribed from PlanDataObserver and can override the
 * bottom button text that observer set.
 */
package app.plan.ui;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.plan.api.PlanCountRequest;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.share.InviteFeedbackDialog;

import java.util.List;

public class ProgressObserver extends SimpleSingleObserver<Long> {
    public final PlanDataObserver parent;
    public final List<PlanDayBean> dayPlans;

    public ProgressObserver(PlanDataObserver planDataObserver, List<PlanDayBean> dayPlans) {
        this.parent = planDataObserver;
        this.dayPlans = dayPlans;
    }

    @Override
    public void onSuccess(Long finishedCount) {
        // Only a plan with days updates the header and reports progress.
        if (!(parent.activity.planBean.getDays() > 0)) {
            return;
        }

        // lastRefreshTime holds the finished count itself; the dialog check below compares against
        // it.
        parent.activity.lastRefreshTime = finishedCount;
        int totalTasks = 0;
        for (PlanDayBean dayPlan : dayPlans) {
            totalTasks += dayPlan.getList().size();
        }
        long completedTasks = finishedCount;
        //完成度百分比
        int progress = (int) ((float) completedTasks / totalTasks * 100.0F);

        parent.activity.headBinding.progressTitleText.setText(String.format(parent.activity.getString(R.string.my_finished_progress_title), progress + "%"));
        parent.activity.headBinding.shareMoreText.setVisibility(View.VISIBLE);
        parent.activity.headBinding.shareMoreText.setText(parent.activity.getString(R.string.share_to_more).toUpperCase() + " >");
        parent.activity.headBinding.shareMoreText.setOnClickListener(parent.activity);
        // Status 3 means every part is done and 2 means only some are.
        if (completedTasks == totalTasks) {
            parent.activity.binding.bottomButton.setText(R.string.again_text);
            parent.activity.planStatus = 3;
        } else {
            parent.activity.planStatus = 2;
        }

        HttpClient httpClient = parent.activity.apiClient;
        int planId = parent.activity.planId;

        PlanCountRequest request = new PlanCountRequest();
        request.plan_id = planId;
        request.progress = progress;
        httpClient.enqueueRequest(request, ApiResponse.class, null);

        // The dialog appears only when the launching intent flags a finished plan and at least two
        // parts are done.
        boolean isFinish = parent.activity.getIntent().getBooleanExtra("is_plan_finish", false);
        if (isFinish && parent.activity.lastRefreshTime >= 2) {
            InviteFeedbackDialog.showInviteFeedback(parent.activity);
        }
    }
}

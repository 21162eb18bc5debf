/*
 * Fills the plan detail screen once a finished count arrives: it sets the bottom button label,
 * header progress views and finish tips from the day plans held by planSource, then adds those
 * days to the list adapter. A positive count also starts a second query whose result goes to
 * ProgressObserver, which can later overwrite the header title and button text set here. Status,
 * readOnly and paging state are written straight onto the activity.
 */
package app.plan.ui;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import plan.PlanDayCallback;

import java.util.List;

public class PlanDataObserver extends SimpleSingleObserver<Long> {
    public final PlanDayCallback planSource;
    public final PlanDetailActivity activity;

    public PlanDataObserver(PlanDetailActivity activity, PlanDayCallback planSource) {
        this.activity = activity;
        this.planSource = planSource;
    }

    @Override
    public void onSuccess(Long finishedCount) {
        // Start is only the default label; the steps below may replace it with continue and then
        // return, so their order decides which text is shown.
        activity.binding.bottomButton.setText(R.string.start_text);
        List<PlanDayBean> dayPlans = planSource.getData();
        if (finishedCount > 0) {
            activity.headBinding.bottomLine.setVisibility(View.VISIBLE);
            activity.headBinding.progressTitleText.setVisibility(View.VISIBLE);
            PlanDetailActivity.setDayDates(activity, finishedCount, dayPlans);
            activity.binding.bottomButton.setText(R.string.continue_text);
            // update progress
            PlanDbManager.getInstance().getFinishedPartCount(activity.planId)
                    .subscribe(new ProgressObserver(this, dayPlans));
        } else {
            activity.headBinding.progressTitleText.setText(R.string.plan_list_title);
            // Status 1 marks a plan with nothing finished; ProgressObserver sets 2 or 3 on the
            // other branch.
            activity.planStatus = 1;
        }

        if (PlanDetailActivity.isTodayCompleted(activity, dayPlans)) {
            activity.binding.bottomButton.setText(R.string.return_text);
        }

        // the whole plan is finished when no part of any day is still unread
        boolean reachFinal = true;
        for (PlanDayBean dayPlan : dayPlans) {
            for (PartForDayPlan part : dayPlan.getList()) {
                if (part.getStatus() == 0) {
                    reachFinal = false;
                    // The break leaves only the inner loop; later days are still scanned, but
                    // reachFinal can never turn back to true.
                    break;
                }
            }
        }
        if (reachFinal) {
            // With every part read the screen is not read-only, while in the other branch readOnly
            // follows whether today is done.
            activity.readOnly = false;
            activity.binding.finishTodayTipsText.setText(R.string.myplan_finished_whole_plan);
            activity.binding.finishTodayTipsText.setVisibility(View.VISIBLE);
            activity.binding.shareButton.setVisibility(View.VISIBLE);
        } else {
            activity.readOnly = PlanDetailActivity.isTodayCompleted(activity, dayPlans);
            activity.binding.finishTodayTipsText.setText(R.string.plan_finish_today_reading);

            activity.binding.finishTodayTipsText.setVisibility(PlanDetailActivity.isTodayCompleted(activity, dayPlans) ? View.VISIBLE : View.INVISIBLE);
            activity.binding.shareButton.setVisibility(PlanDetailActivity.isTodayCompleted(activity, dayPlans) ? View.VISIBLE : View.GONE);
        }
        activity.headBinding.setPlan(planSource.getPlanDetails());
        // The title bar's reminder and share buttons, hidden by setupTitleBar, show once the plan
        // has loaded.
        ((CommonActivity) activity).binding.toolbar.shareButton.setVisibility(View.VISIBLE);
        ((CommonActivity) activity).binding.toolbar.extraButton.setVisibility(View.VISIBLE);
        // Page 0 is a fresh load, so old rows are cleared before adding; later pages append.
        if (activity.pageIndex == 0) {
            activity.adapter.getData().clear();
        }
        //设置此次是否还有更多数据
        if (planSource.getData().size() < activity.pageSize) {
            activity.loadMoreFooter.showComplete("");
        } else {
            activity.loadMoreFooter.showIdle();
        }

        activity.adapter.addData(planSource.getData());
    }
}

/*
 * Shows the completion dialog when a reading-plan part is finished, with the Boolean result
 * picking between the whole-plan and today's-reading message. The dialog has one thanks button
 * wired to an ActionClickListener holding this observer, the dialog and the plan, plus a
 * MultiCallback listener. Every success logs a plan_finish event, and a whole-plan finish also
 * sends a statistics request for the plan id.
 */
package app.read;

import bible.offline.lite.kjvbible.R;

import app.activityresult.MultiCallback;
import app.analytics.EventTracker;
import app.plan.api.PlanStatisticsRequest;

import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.ui.ActionClickListener;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.dialog.PlanFinishDialog;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class PlanFinishObserver extends SimpleSingleObserver {

    public final ReadFragment fragment;
    public final PartForDayPlan plan;

    public PlanFinishObserver(ReadFragment fragment, PartForDayPlan plan) {
        this.fragment = fragment;
        this.plan = plan;
    }

    @Override
    public void onSuccess(Object o) {
        Boolean finish = (Boolean) o;
        final PlanFinishDialog dialog = new PlanFinishDialog();
        dialog.finishDescription = fragment.getString(finish ? R.string.plan_finish_entire_reading : R.string.plan_finish_today_reading);
        // Single-button dialog; only the first button is configured.
        dialog.showSecondButton = false;
        ActionClickListener listener = new ActionClickListener(this, dialog, plan);
        dialog.firstButtonResId = R.string.thanks;
        dialog.firstButtonListener = listener;
        dialog.listener = new MultiCallback(this);
        dialog.showDialog(fragment.getChildFragmentManager());
        EventTracker.getInstance().logEvent("plan_finish");
        // Statistics go out only for an entire-plan finish, after the dialog is shown.
        if (finish) {
            BaseFragment baseFragment = fragment;
            PlanStatisticsRequest.sendStatistics(baseFragment.fragmentHelper, plan.getPlan_id(), 2);
        }
    }
}

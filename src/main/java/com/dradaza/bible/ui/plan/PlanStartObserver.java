/*
 * Success callback for starting a plan: it closes the activity's loading dialog, hands the plan's
 * start time and the adapter's rows to PlanDetailActivity.setDayDates, redraws the whole list and
 * relabels the bottom button with the continue text.
 */
package com.dradaza.bible.ui.plan;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.plan.PlanItem;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class PlanStartObserver extends SimpleSingleObserver {

    public final PlanDetailActivity activity;
    public final PlanItem planItem;

    public PlanStartObserver(PlanDetailActivity activity, PlanItem planItem) {
        this.activity = activity;
        this.planItem = planItem;
    }

    @Override
    public void onSuccess(Object o) {
        // The success value must be a Long, or this cast throws ClassCastException.
        Long result = (Long) o;
        activity.loadingDialog.dismiss();
        PlanDetailActivity.setDayDates(activity, planItem.getStart_time(), activity.adapter.getData());
        activity.adapter.notifyDataSetChanged();
        activity.binding.bottomButton.setText(R.string.continue_text);
    }
}

package com.dradaza.bible.ui.plan;

import bible.offline.lite.kjvbible.R;

import app.databinding.BottomFinishBinding;

import com.dradaza.bible.dao.plan.PlanItem;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class PlanStartObserver extends SimpleSingleObserver {

    public final PlanDetailActivity.StartHolder listener;
    public final PlanItem planItem;

    public PlanStartObserver(PlanDetailActivity.StartHolder listener, PlanItem planItem) {
        this.listener = listener;
        this.planItem = planItem;
    }

    /**
     * The day dates are rebuilt from the plan's start time before the adapter is notified, so the
     * rebound rows show the new dates. The bottom button then switches to the continue label.
     */
    @Override
    public void onSuccess(Object o) {
        Long result = (Long) o;
        listener.activity.loadingDialog.dismiss();
        PlanDetailActivity.setDayDates(listener.activity, planItem.getStart_time(), listener.activity.adapter.dayItems);
        listener.activity.adapter.notifyDataSetChanged();
        ((BottomFinishBinding) listener.activity.binding).bottomButton.setText(R.string.continue_text);
    }
}

/*
 * Success callback that makes the plan detail screen start or continue its plan; the value must be
 * a Boolean, or the cast throws.
 */
package com.dradaza.bible.ui.plan;

import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class PlanDetailRefreshObserver extends SimpleSingleObserver {

    public final PlanDetailActivity activity;

    public PlanDetailRefreshObserver(PlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        Boolean result = (Boolean) o;
        activity.startOrContinuePlan();
    }
}

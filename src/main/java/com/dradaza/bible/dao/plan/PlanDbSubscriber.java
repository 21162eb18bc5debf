/*
 * Holds a PlanDbManager, a plan id and a selector, and on each subscription hands the manager, the
 * id and the emitter to one static invoke helper of PlanDbManager, so one class serves six
 * different helpers.
 */
package com.dradaza.bible.dao.plan;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

// Dispatches to one of the plan queries of PlanDbManager, chosen by selector.
public final class PlanDbSubscriber implements SingleOnSubscribe {
    public final int selector;

    public PlanDbSubscriber(PlanDbManager planDbManager, int planId, int selector) {
        this.selector = selector;
        this.manager = planDbManager;
        this.arg = planId;
    }

    public final PlanDbManager manager;

    public final int arg;

    /**
     * Selectors 0 to 4 each pick their own helper. Any other value, including a negative one,
     * falls through to invokeGetStartTime, and every case returns, so exactly one helper runs per
     * subscription.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (this.selector) {
            case 0:
                PlanDbManager.invokeGetTotalPartCount(manager, arg, emitter);
                return;
            case 1:
                PlanDbManager.invokeGetPartForDayWithPlanId(manager, arg, emitter);
                return;
            case 2:
                PlanDbManager.invokeGetFinishedDayNum(manager, arg, emitter);
                return;
            case 3:
                PlanDbManager.invokeGetFinishedPartCount(manager, arg, emitter);
                return;
            case 4:
                PlanDbManager.invokeIsPlanFinished(manager, arg, emitter);
                return;
            default:
                PlanDbManager.invokeGetStartTime(manager, arg, emitter);
                return;
        }
    }
}

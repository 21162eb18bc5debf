package com.dradaza.bible.dao.plan;

import reactive.Emitter;
import reactive.ObservableOnSubscribe;

// Dispatches to one of the plan queries of PlanDbManager, chosen by selector.
public final class PlanDbSubscriber implements ObservableOnSubscribe {
    /**
     * Values 0 to 4 pick total parts, part for day, finished days, finished parts and plan
     * finished. Any other value runs getStartTime.
     */
    public final int selector;

    public PlanDbSubscriber(PlanDbManager planDbManager, int planId, int selector) {
        this.selector = selector;
        this.manager = planDbManager;
        this.arg = planId;
    }

    public final PlanDbManager manager;

    /**
     * The plan id passed to every query.
     */
    public final int arg;

    @Override
    public final void subscribe(Emitter emitter) {
        // An unknown selector raises no error; it silently falls to the default branch.
        switch (this.selector) {
            case 0:
                PlanDbManager.getTotalPartCount(manager, arg, emitter);
                return;
            case 1:
                PlanDbManager.getPartForDayWithPlanId(manager, arg, emitter);
                return;
            case 2:
                PlanDbManager.getFinishedDayNum(manager, arg, emitter);
                return;
            case 3:
                PlanDbManager.getFinishedPartCount(manager, arg, emitter);
                return;
            case 4:
                PlanDbManager.isPlanFinished(manager, arg, emitter);
                return;
            default:
                PlanDbManager.getStartTime(manager, arg, emitter);
                return;
        }
    }
}

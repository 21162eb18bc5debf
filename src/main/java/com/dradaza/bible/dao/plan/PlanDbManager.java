/*
 * Owns the one Room plan database built through this class and exposes its queries and writes as
 * RxJava Singles. The query and save methods each create a Single from a source object that is
 * handed this manager. The public static invoke methods forward to private emit methods, which run
 * blocking DAO calls and deliver one result through the emitter. The manager is obtained through
 * getInstance, because the constructor is private and it is the constructor that opens the
 * database. emitTodayPartForDay combines both DAOs to assemble the current day's reading for every
 * stored plan.
 */
package com.dradaza.bible.dao.plan;

import androidx.room.Room;

import app.callbacks.TaskDispatcher;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;


import com.dradaza.bible.App;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;
import com.dradaza.bible.utils.TimeUtils;

import app.net.HttpClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.activityresult.MultiCallback;

/**
 * Process-wide holder of the "bible_plan_db" Room database. Every public method wraps a blocking
 * DAO call in a Single with the io_main transformer applied.
 */
public class PlanDbManager {
    /**
     * Created lazily; it is read and written only inside the synchronized getInstance.
     */
    private static PlanDbManager mPlanDbManager;
    private HttpClient mBibleApi;
    private PlanDatabase mPlanDatabase;

    private PlanDbManager() {
        // Built without permission for main-thread queries, so every DAO call on this database has
        // to run off the main thread or Room throws.
        mPlanDatabase = Room.databaseBuilder(App.context, PlanDatabase.class, "bible_plan_db").build();
        mBibleApi = new HttpClient(App.context);
    }

    /**
     * The class-level lock makes concurrent first calls share one instance, so only one Room
     * database object is built through this class.
     */
    public static synchronized PlanDbManager getInstance() {
        if (mPlanDbManager == null) {
            mPlanDbManager = new PlanDbManager();
        }
        return mPlanDbManager;
    }

    public Single<Integer> getFinishedDayNum(int nPlanId) {
        return Single.create(
            new PlanDbSubscriber(this, nPlanId, 2)
        ).compose(
            RxSchedulersHelper.io_main()
        );
    }

    public Single<Long> getFinishedPartCount(int nPlanId) {
        return Single.create(
            new PlanDbSubscriber(this, nPlanId, 3)
        ).compose(
            RxSchedulersHelper.io_main()
        );
    }

    public Single<List<PlanItem>> getMePlan() {
        return Single.create(
            new androidx.constraintlayout.core.state.OwnerListener(this)
        ).compose(RxSchedulersHelper.io_main());
    }

    public Single<List<PartForDayPlan>> getPartForDayWithPlanId(int nPlanId) {
        return Single.create(
            new PlanDbSubscriber(this, nPlanId, 1)
        ).compose(
            RxSchedulersHelper.io_main()
        );
    }

    /**
     * Returns the Room database itself. Callers using it skip the Single wrappers and must keep
     * their own DAO calls off the main thread.
     */
    public PlanDatabase getPlanDatabase() {
        return mPlanDatabase;
    }

    public Single<Long> getStartTime(int nPlanId) {
        return Single.create(
                new PlanDbSubscriber(this, nPlanId, 5)
        ).compose(
                RxSchedulersHelper.io_main()
        );
    }

    public Single<List<PlanDayBean>> getTodayPartForDay() {
        return Single.create(
            new MultiCallback(this)
        ).compose(RxSchedulersHelper.io_main());
    }

    public Single<Long> getTotalPartCount(int nPlanId) {
        return Single.create(
            new PlanDbSubscriber(this, nPlanId, 0)
        ).compose(
            RxSchedulersHelper.io_main()
        );
    }

    public Single<Boolean> isPlanFinished(int nPlanId) {
        return Single.create(
            new PlanDbSubscriber(this, nPlanId, 4)
        ).compose(
            RxSchedulersHelper.io_main()
        );
    }

    public Single<Boolean> savePartForDayList(ArrayList<PartForDayPlan> partForDayPlans) {
        return Single.create(
            new TaskDispatcher(this, partForDayPlans)
        ).compose(
            RxSchedulersHelper.io_main()
        );
    }

    public Single<Long> savePlan(PlanItem item) {
        return Single.create(
            new TaskDispatcher(this, item)
        ).compose(
            RxSchedulersHelper.io_main()
        );
    }

    public Single<Long> savePlanPart(PartForDayPlan part) {
        return Single.create(
            new TaskDispatcher(this, part)
        ).compose(
            RxSchedulersHelper.io_main()
        );
    }

    private void emitFinishedDayNum(int nPlanId, SingleEmitter emitter) {
        emitter.onSuccess(
            (Integer)
                mPlanDatabase
                    .getPartForDayPlanDao()
                    .getFinishedDayNum(
            nPlanId)
        );
    }

    private void emitFinishedPartCount(int nPlanId, SingleEmitter emitter) {
        emitter.onSuccess(
            (Long)
            mPlanDatabase
                .getPartForDayPlanDao()
                .getFinishedPartCount(
            nPlanId)
        );
    }

    /**
     * A plan counts as finished when its finished-part count equals its total-part count: 30 of 30
     * gives true and 29 of 30 gives false. A plan with no stored parts compares 0 with 0 and is
     * reported as finished. The two counts come from separate queries, so a write between them can
     * make them disagree.
     */
    private void emitIsPlanFinished(int nPlanId, SingleEmitter emitter) {
        emitter.onSuccess(
            Boolean.valueOf(
                (
                    (Long)
                    mPlanDatabase.getPartForDayPlanDao().getTotalPartCount(
                        nPlanId
                    )
                ).
                    longValue() ==
                (
                    (Long)
                    mPlanDatabase.getPartForDayPlanDao().
                        getFinishedPartCount(
                            nPlanId
                        )
                ).
                    longValue()
            )
        );
    }

    private void emitMePlan(SingleEmitter emitter) {
        // A null list is replaced by an empty one because RxJava 2 rejects null values in
        // onSuccess.
        List planItemList = mPlanDatabase.getPlanDao().getMePlan();
        if (planItemList == null) {
            planItemList = new ArrayList();
        }
        emitter.onSuccess(planItemList);
    }

    private void emitPartForDayWithPlanId(int nPlanId, SingleEmitter emitter) {
            List partForDayPlanList = mPlanDatabase
                    .getPartForDayPlanDao()
                    .getPartForDayWithPlanId(nPlanId);
        // Uses the same empty-list substitution as emitMePlan, so subscribers never need a null
        // check.
        if (partForDayPlanList == null) {
            partForDayPlanList = new ArrayList();
        }
        emitter.onSuccess(partForDayPlanList);
    }

    private void emitSavePartForDayList(ArrayList<PartForDayPlan> partForDayPlanList, SingleEmitter emitter) {
        // The list is copied into an array because the DAO method takes an array; an empty list
        // passes a zero-length array.
        mPlanDatabase.getPartForDayPlanDao().savePartForDayList(
            (PartForDayPlan[])
                partForDayPlanList.toArray(
                    new PartForDayPlan[partForDayPlanList.size()]
                )
        );
        // True is emitted once the DAO call returns; the value does not reflect how many rows were
        // written.
        emitter.onSuccess(
            Boolean.valueOf(true)
        );
    }

    private void emitSavePlan(PlanItem item, SingleEmitter emitter) {
        // Emits the row id from the REPLACE insert. Because plan_id is the table's single INTEGER
        // primary key, it is also SQLite's rowid, so saving plan 7 emits 7.
        emitter.onSuccess(
            Long.valueOf(
                mPlanDatabase.getPlanDao().savePlan(
                    item
                )
            )
        );
    }

    private void emitSavePlanPart(PartForDayPlan part, SingleEmitter emitter) {
        emitter.onSuccess(
            Long.valueOf(
                mPlanDatabase.getPartForDayPlanDao().savePartForDay(
                    part
                )
            )
        );
    }

    private void emitStartTime(int nPlanId, SingleEmitter emitter) {
        // Boxes the primitive start time returned by PlanItemDao.getStartTime.
        emitter.onSuccess(
            Long.valueOf(mPlanDatabase.getPlanDao().getStartTime(nPlanId))
        );
    }

    /**
     * Builds one PlanDayBean for each plan that has parts for its current day index. Plans with no
     * parts at all, or none for that day, are left out, and the list is emitted even when it ends
     * up empty.
     */
    private void emitTodayPartForDay(SingleEmitter emitter) {
        Object planItemList = mPlanDatabase.getPlanDao().getMePlan();
        // No stored plans yields an empty list rather than null.
        if (planItemList == null || ((List)planItemList).size() == 0)
        {
            ArrayList<PlanDayBean> planDayList = new ArrayList();
            emitter.onSuccess(planDayList);
            return;
        }
        else
        {
            ArrayList<PlanDayBean> planDayList2= new ArrayList();
            Iterator<PlanItem> planItemIterator = ((List<PlanItem>)planItemList).iterator();
            for(; planItemIterator.hasNext(); )
            {
                PlanItem planItem = planItemIterator.next();
                List<PartForDayPlan> partList =
                        mPlanDatabase.getPartForDayPlanDao().
                        getPartForDayWithPlanId(planItem.getPlan_id());
                // Plans with no stored parts are skipped before any day is computed.
                if (partList != null && partList.size() != 0)
                {
                    // Worked example: if getDistanceDays returns 2, dayNum is 3 and only the parts
                    // with day 3 are loaded.
                    long startTime = planItem.getStart_time();
                    // Day index of the plan, counting the start day as day 1
                    int dayNum = TimeUtils.getDistanceDays(startTime, System.currentTimeMillis()) + 1;
                    List<PartForDayPlan> partForDayList =
                            mPlanDatabase.getPartForDayPlanDao().
                            getPartForDayWithPlanIdAndDay(planItem.getPlan_id(), dayNum);
                    // An empty result, such as when no part has that day number, leaves the plan
                    // out of the list.
                    if (partForDayList != null && partForDayList.size() != 0)
                    {
                        PlanDayBean planDayBean = new PlanDayBean();
                        planDayBean.setPlanName(planItem.getPlan_name());
                        planDayBean.setPlanImage(planItem.getSmall_imges());
                        // The date shown comes from the current clock, not from the plan's start
                        // time.
                        planDayBean.setDate(TimeUtils.getNowMonth_Day());
                        planDayBean.setPlanId(planItem.getPlan_id());
                        planDayBean.setDay(dayNum);
                        planDayBean.setTotalDays(planItem.getDays());
                        planDayBean.setList((ArrayList)partForDayList);
                        planDayList2.add(planDayBean);
                    }
                }
            }

            emitter.onSuccess(planDayList2);
        }
    }

    /**
     * These public static forwarders let code outside this class run the private emit methods on a
     * given manager. Each one blocks the calling thread until its DAO calls return.
     */
    public static void invokeGetFinishedDayNum(PlanDbManager planDbManager, int nPlanId, SingleEmitter emitter) {
        planDbManager.emitFinishedDayNum(nPlanId, emitter);
    }

    public static void invokeGetFinishedPartCount(PlanDbManager planDbManager, int nPlanId, SingleEmitter emitter) {
        planDbManager.emitFinishedPartCount(nPlanId, emitter);
    }

    public static void invokeGetMePlan(PlanDbManager planDbManager, SingleEmitter emitter) {
        planDbManager.emitMePlan(emitter);
    }

    public static void invokeGetStartTime(PlanDbManager planDbManager, int nPlanId, SingleEmitter emitter) {
        planDbManager.emitStartTime(nPlanId, emitter);
    }

    public static void invokeGetPartForDayWithPlanId(PlanDbManager planDbManager, int nPlanId, SingleEmitter emitter) {
        planDbManager.emitPartForDayWithPlanId(nPlanId, emitter);
    }

    public static void invokeGetTodayPartForDay(PlanDbManager planDbManager, SingleEmitter emitter) {
        planDbManager.emitTodayPartForDay(emitter);
    }

    public static void invokeGetTotalPartCount(PlanDbManager planDbManager, int nPlanId, SingleEmitter emitter) {
        planDbManager.emitTotalPartCount(nPlanId, emitter);
    }

    public static void invokeIsPlanFinished(PlanDbManager planDbManager, int nPlanId, SingleEmitter emitter) {
        planDbManager.emitIsPlanFinished(nPlanId, emitter);
    }

    public static void invokeSavePartForDayList(PlanDbManager planDbManager, ArrayList<PartForDayPlan> partForDayPlanList, SingleEmitter emitter) {
        planDbManager.emitSavePartForDayList(partForDayPlanList, emitter);
    }

    public static void invokeSavePlan(PlanDbManager planDbManager, PlanItem planItem, SingleEmitter emitter) {
        planDbManager.emitSavePlan(planItem, emitter);
    }

    public static void invokeSavePlanPart(PlanDbManager planDbManager, PartForDayPlan partForDayPlan, SingleEmitter emitter) {
        planDbManager.emitSavePlanPart(partForDayPlan, emitter);
    }

    /**
     * Emits the DAO's total unchanged; emitIsPlanFinished compares this same query with the
     * finished count.
     */
    private void emitTotalPartCount(int nPlanId, SingleEmitter emitter) {
        emitter.onSuccess(
            (Long)
                mPlanDatabase.getPartForDayPlanDao().getTotalPartCount(
            nPlanId)
        );
    }
}

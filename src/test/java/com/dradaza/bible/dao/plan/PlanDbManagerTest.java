package com.dradaza.bible.dao.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.App.result;

import com.dradaza.bible.entity.plan.PlanDayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A joined reading plan's days kept in PlanDbManager, as the plan screens save and read them. */
@RunWith(RobolectricTestRunner.class)
public class PlanDbManagerTest {

    private static PartForDayPlan part(int id, int planId, int day) {
        PartForDayPlan part = new PartForDayPlan();
        part.set_id(id);
        part.setPlan_id(planId);
        part.setDay(day);
        part.setChapter_id("43");
        part.setSpace(String.valueOf(day));
        return part;
    }

    /** Joining saves the plan and its parts; reading a part marks it (the reader's "next"); the last part finishes the plan. */
    @Test
    public void dayProgressIsSavedUntilThePlanIsFinished() {
        PlanDbManager manager = PlanDbManager.getInstance();
        int planId = 9101;
        PlanItem plan = new PlanItem();
        plan.setPlan_id(planId);
        plan.setPlan_name("Gospel of John");
        plan.setDays(2);
        plan.setStart_time(System.currentTimeMillis());
        result(manager.savePlan(plan));
        ArrayList<PartForDayPlan> parts = new ArrayList<>(List.of(part(91011, planId, 1), part(91012, planId, 1), part(91013, planId, 2)));
        result(manager.savePartForDayList(parts));

        PlanDayBean today = null;
        for (PlanDayBean day : result(manager.getTodayPartForDay())) {
            if (day.getPlanId() == planId) {
                today = day;
            }
        }
        assertEquals(1, today.getDay());
        assertEquals(2, today.getList().size());

        PartForDayPlan first = parts.get(0);
        first.setStatus(1);
        result(manager.savePlanPart(first));
        assertEquals(1L, (long) result(manager.getFinishedPartCount(planId)));
        assertEquals(1, (int) result(manager.getFinishedDayNum(planId)));
        assertFalse(result(manager.isPlanFinished(planId)));

        for (PartForDayPlan part : parts.subList(1, 3)) {
            part.setStatus(1);
            result(manager.savePlanPart(part));
        }
        assertEquals(2, (int) result(manager.getFinishedDayNum(planId)));
        assertTrue(result(manager.isPlanFinished(planId)));
    }
}

/*
 * Declares the Room operations for per-day plan parts: replacing inserts, lookups by plan or by
 * plan and day, and counts in which status 1 means finished.
 */
package com.dradaza.bible.dao.plan;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PartForDayPlanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long savePartForDay(PartForDayPlan obj);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePartForDayList(PartForDayPlan... obj);

    @Query("SELECT * FROM PartForDayPlan WHERE plan_id=:planid")
    List<PartForDayPlan> getPartForDayWithPlanId(int planid);

    @Query("SELECT * FROM PartForDayPlan WHERE plan_id=:planid AND day=:day")
    List<PartForDayPlan> getPartForDayWithPlanIdAndDay(int planid, int day);

    @Query("SELECT COUNT(_id) FROM PartForDayPlan WHERE plan_id=:planid")
    long getTotalPartCount(int planid);

    @Query("SELECT COUNT(_id) FROM PartForDayPlan WHERE plan_id=:planid AND status=1")
    long getFinishedPartCount(int planid);

    /**
     * Picks the day of the finished row with the highest _id rather than the highest day; the
     * generated code returns 0 when no row matches.
     */
    @Query("SELECT day FROM PartForDayPlan WHERE plan_id=:planid AND status=1 ORDER BY _id DESC limit 1")
    int getFinishedDayNum(int planid);
}

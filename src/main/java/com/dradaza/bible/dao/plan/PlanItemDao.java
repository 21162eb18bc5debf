/*
 * Room DAO for the PlanItem table: it lists all plans, reads one plan's start time, and inserts or
 * replaces a plan by its key.
 */
package com.dradaza.bible.dao.plan;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PlanItemDao {
    @Query(value = "SELECT * FROM PlanItem")
    public List<PlanItem> getMePlan();

    @Query(value = "SELECT start_time FROM PlanItem WHERE plan_id=:planId LIMIT 1")
    public long getStartTime(int planId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long savePlan(PlanItem planItem);
}

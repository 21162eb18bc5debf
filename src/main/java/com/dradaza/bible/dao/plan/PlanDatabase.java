/*
 * Room database holding plan items and per-day parts at schema version 1, with one DAO for each
 * table.
 */
package com.dradaza.bible.dao.plan;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PlanItem.class, PartForDayPlan.class}, version = 1)
public abstract class PlanDatabase extends RoomDatabase {
    public static final String DB_NAME = "bible_plan_db";
    public abstract PlanItemDao getPlanDao();
    public abstract PartForDayPlanDao getPartForDayPlanDao();
}

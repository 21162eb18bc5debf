/*
 * Implements the plan database on Room's open-helper machinery. It declares two tables at schema
 * version 1: PlanItem, keyed by plan_id, and PartForDayPlan, keyed by _id. Each time the file is
 * opened, it checks that the columns on disk match the expected ones, and it hands out one lazily
 * built DAO per type. createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite
 * helper factory. That delegate's onOpen stores the database and starts invalidation tracking
 * before user callbacks run, and the two DAO fields are filled at most once through double-checked
 * locking.
 */
package com.dradaza.bible.dao.plan;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlanDatabase_Impl extends PlanDatabase {

    /**
     * Volatile so that a DAO written inside the synchronized block is seen fully built by threads
     * that read it on the unlocked fast path.
     */
    private volatile PartForDayPlanDao _partForDayPlanDao;

    private volatile PlanItemDao _planItemDao;

    @Override
    public void clearAllTables() {
        // Throws on the main thread before any work starts, because the deletes, checkpoint and
        // VACUUM below all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction. If either statement throws,
            // setTransactionSuccessful is never reached and neither table loses its rows.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `PlanItem`");
            writableDatabase.execSQL("DELETE FROM `PartForDayPlan`");
            super.setTransactionSuccessful();
        } finally {
            // Runs on the failure path too, so the checkpoint and VACUUM below also run after a
            // failed delete.
            super.endTransaction();
            // The FULL checkpoint copies the write-ahead log back into the main file so that
            // VACUUM can shrink it; the cursor is closed at once because only the side effect
            // matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction opened by the caller is still active after endTransaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Registers both tables for change tracking, with empty shadow-table and view maps, so
        // observers of either table are notified after writes to it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "PlanItem", "PartForDayPlan");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version recorded in the file; a file at any other version needs a
        // migration from the configuration before it can open.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column names, types and NOT NULL flags here must stay identical to those listed
                // in onValidateSchema, otherwise a freshly created file fails its own validation
                // on the next open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PlanItem` (`plan_id` INTEGER NOT NULL, `classification_id` INTEGER NOT NULL, `plan_name` TEXT, `imges` TEXT, `small_imges` TEXT, `describe` TEXT, `reading` INTEGER NOT NULL, `finish` INTEGER NOT NULL, `days` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `start_time` INTEGER NOT NULL, PRIMARY KEY(`plan_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PartForDayPlan` (`_id` INTEGER NOT NULL, `classification_id` INTEGER NOT NULL, `plan_type_id` INTEGER NOT NULL, `plan_id` INTEGER NOT NULL, `name` TEXT, `chapter_name` TEXT, `chapter_id` TEXT, `space` TEXT, `from` TEXT, `to` TEXT, `day` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `language_type` TEXT, PRIMARY KEY(`_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same string that is passed as the first hash to RoomOpenHelper below;
                // on later opens, a different stored value marks the file as built from another
                // schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '519d117ee7f19769b561ec9d7e35f1de')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PlanItem`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PartForDayPlan`");
                // The guard covers a database built without any callbacks.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        // Each callback is told that the data was discarded, and only after both
                        // tables are already dropped.
                        mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Assigned before the tracker is set up so that tracker setup and the user
                // callbacks both work against the opened database.
                mDatabase = supportSQLiteDatabase;
                // Tracking starts before the user onOpen callbacks, so a callback that queries or
                // observes a table already has invalidation active.
                internalInitInvalidationTracker(supportSQLiteDatabase);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes Room's full-text sync triggers before migration steps run; no full-text
                // tables are declared in this schema.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Holds PlanItem's expected columns keyed by name. Each entry gives the SQL type,
                // the NOT NULL flag and the primary-key position, and plan_id alone has position
                // 1.
                HashMap shadowTablesMap = new HashMap(12);
                shadowTablesMap.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 1, null, 1));
                shadowTablesMap.put("classification_id", new TableInfo.Column("classification_id", "INTEGER", true, 0, null, 1));
                shadowTablesMap.put("plan_name", new TableInfo.Column("plan_name", "TEXT", false, 0, null, 1));
                shadowTablesMap.put("imges", new TableInfo.Column("imges", "TEXT", false, 0, null, 1));
                shadowTablesMap.put("small_imges", new TableInfo.Column("small_imges", "TEXT", false, 0, null, 1));
                shadowTablesMap.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, 1));
                shadowTablesMap.put("reading", new TableInfo.Column("reading", "INTEGER", true, 0, null, 1));
                shadowTablesMap.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, 1));
                shadowTablesMap.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, 1));
                shadowTablesMap.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                shadowTablesMap.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                shadowTablesMap.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
                // The empty foreign-key and index sets mean that any foreign key or index found on
                // disk makes the comparison fail.
                TableInfo tableInfo = new TableInfo("PlanItem", shadowTablesMap, new HashSet(0), new HashSet(0));
                // Reads the actual layout from the file; a missing table reads as having no
                // columns and so never equals the expected description.
                TableInfo tableInfo2 = TableInfo.read(supportSQLiteDatabase, "PlanItem");
                if (!tableInfo.equals(tableInfo2)) {
                    // The message embeds both layouts, so the error Room raises on a failed
                    // validation shows exactly which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "PlanItem(com.dradaza.bible.dao.plan.PlanItem).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
                } else {
                    // Checked only after PlanItem has passed. Here _id is the sole key column, and
                    // plan_id is an ordinary NOT NULL column.
                    HashMap shadowTablesMap2 = new HashMap(15);
                    shadowTablesMap2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                    shadowTablesMap2.put("classification_id", new TableInfo.Column("classification_id", "INTEGER", true, 0, null, 1));
                    shadowTablesMap2.put("plan_type_id", new TableInfo.Column("plan_type_id", "INTEGER", true, 0, null, 1));
                    shadowTablesMap2.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, 1));
                    shadowTablesMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                    shadowTablesMap2.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, 1));
                    shadowTablesMap2.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0, null, 1));
                    shadowTablesMap2.put("space", new TableInfo.Column("space", "TEXT", false, 0, null, 1));
                    shadowTablesMap2.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, 1));
                    shadowTablesMap2.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, 1));
                    shadowTablesMap2.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                    shadowTablesMap2.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                    shadowTablesMap2.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                    shadowTablesMap2.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                    shadowTablesMap2.put("language_type", new TableInfo.Column("language_type", "TEXT", false, 0, null, 1));
                    TableInfo tableInfo3 = new TableInfo("PartForDayPlan", shadowTablesMap2, new HashSet(0), new HashSet(0));
                    TableInfo tableInfo4 = TableInfo.read(supportSQLiteDatabase, "PartForDayPlan");
                    if (!tableInfo3.equals(tableInfo4)) {
                        return new RoomOpenHelper.ValidationResult(false, "PartForDayPlan(com.dradaza.bible.dao.plan.PartForDayPlan).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
                    } else {
                        // Reached only when both tables match exactly.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }, "519d117ee7f19769b561ec9d7e35f1de", "9a15bcfe8620dbc9027d4fdd6f120a92");
        // The RoomOpenHelper becomes the SQLite callback, so create, upgrade, open and validation
        // all pass through the delegate above; the configured name selects the database file.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so the spec map passed in is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public PartForDayPlanDao getPartForDayPlanDao() {
        // Fast path without locking once the DAO exists. The check is repeated inside the lock so
        // that two threads racing on the first call still create only one instance.
        if (_partForDayPlanDao != null) {
            return _partForDayPlanDao;
        }
        synchronized (this) {
            if (_partForDayPlanDao == null) {
                _partForDayPlanDao = new PartForDayPlanDao_Impl(this);
            }
            return _partForDayPlanDao;
        }
    }

    @Override
    public PlanItemDao getPlanDao() {
        if (_planItemDao != null) {
            return _planItemDao;
        }
        synchronized (this) {
            if (_planItemDao == null) {
                _planItemDao = new PlanItemDao_Impl(this);
            }
            return _planItemDao;
        }
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Maps each DAO interface to the converter classes its implementation reports, which Room
        // checks against the converters added to the builder.
        map.put(PlanItemDao.class, PlanItemDao_Impl.getRequiredConverters());
        map.put(PartForDayPlanDao.class, PartForDayPlanDao_Impl.getRequiredConverters());
        return map;
    }
}

/*
 * Implements PlanItemDao against a RoomDatabase. savePlan writes a PlanItem through a prepared
 * INSERT OR REPLACE inside a transaction, getMePlan reads every PlanItem row into new objects by
 * looking up columns by name, and getStartTime reads one start_time value for a plan id. Each read
 * acquires a pooled RoomSQLiteQuery and runs it through DBUtil.query, then closes the cursor and
 * releases the statement in a finally block, whether mapping succeeds or throws.
 */
package com.dradaza.bible.dao.plan;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlanItemDao_Impl implements PlanItemDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by savePlan, so createQuery and bind must stay in
   * step with each other and with the PlanItem table schema.
   */
  private final EntityInsertionAdapter<PlanItem> __insertionAdapterOfPlanItem;

  public PlanItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanItem = new EntityInsertionAdapter<PlanItem>(__db) {
      // OR REPLACE means a PlanItem whose key collides with an existing row overwrites that row
      // instead of failing the insert.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PlanItem` (`plan_id`,`classification_id`,`plan_name`,`imges`,`small_imges`,`describe`,`reading`,`finish`,`days`,`createdAt`,`updatedAt`,`start_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indices follow the column list in createQuery, from 1 for plan_id to 12 for
      // start_time. The six text fields get bindNull when their getter returns null, while the int
      // and long fields are bound as they are, so reordering columns in the query requires
      // reordering these calls.
      @Override
      public void bind(SupportSQLiteStatement stmt, PlanItem value) {
        stmt.bindLong(1, value.getPlan_id());
        stmt.bindLong(2, value.getClassification_id());
        if (value.getPlan_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlan_name());
        }
        if (value.getImges() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImges());
        }
        if (value.getSmall_imges() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSmall_imges());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescribe());
        }
        stmt.bindLong(7, value.getReading());
        stmt.bindLong(8, value.getFinish());
        stmt.bindLong(9, value.getDays());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
        stmt.bindLong(12, value.getStart_time());
      }
    };
  }

  /**
   * No TypeConverter classes are needed because every column maps to an int, long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the insert inside its own transaction. setTransactionSuccessful is reached only if
   * insertAndReturnId returns, so an exception leaves the transaction unmarked and endTransaction
   * in finally rolls it back. The returned value is the SQLite row id of the inserted row.
   */
  @Override
  public long savePlan(final PlanItem planItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPlanItem.insertAndReturnId(planItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, not null, when the table has no rows. Column indices are resolved once
   * before the loop, and getColumnIndexOrThrow throws IllegalArgumentException if a column is
   * missing from the result set, so a schema mismatch shows up at the first read.
   */
  @Override
  public List<PlanItem> getMePlan() {
    final String _sql = "SELECT * FROM PlanItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_name");
      final int _cursorIndexOfImges = CursorUtil.getColumnIndexOrThrow(_cursor, "imges");
      final int _cursorIndexOfSmallImges = CursorUtil.getColumnIndexOrThrow(_cursor, "small_imges");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfReading = CursorUtil.getColumnIndexOrThrow(_cursor, "reading");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final List<PlanItem> _result = new ArrayList<PlanItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlanItem _item;
        _item = new PlanItem();
        final int _tmpPlan_id;
        _tmpPlan_id = _cursor.getInt(_cursorIndexOfPlanId);
        _item.setPlan_id(_tmpPlan_id);
        final int _tmpClassification_id;
        _tmpClassification_id = _cursor.getInt(_cursorIndexOfClassificationId);
        _item.setClassification_id(_tmpClassification_id);
        final String _tmpPlan_name;
        // Nullable text columns are checked with isNull first so that a SQL NULL becomes a Java
        // null; the int and long columns are read without such a check.
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlan_name = null;
        } else {
          _tmpPlan_name = _cursor.getString(_cursorIndexOfPlanName);
        }
        _item.setPlan_name(_tmpPlan_name);
        final String _tmpImges;
        if (_cursor.isNull(_cursorIndexOfImges)) {
          _tmpImges = null;
        } else {
          _tmpImges = _cursor.getString(_cursorIndexOfImges);
        }
        _item.setImges(_tmpImges);
        final String _tmpSmall_imges;
        if (_cursor.isNull(_cursorIndexOfSmallImges)) {
          _tmpSmall_imges = null;
        } else {
          _tmpSmall_imges = _cursor.getString(_cursorIndexOfSmallImges);
        }
        _item.setSmall_imges(_tmpSmall_imges);
        final String _tmpDescribe;
        if (_cursor.isNull(_cursorIndexOfDescribe)) {
          _tmpDescribe = null;
        } else {
          _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
        }
        _item.setDescribe(_tmpDescribe);
        final int _tmpReading;
        _tmpReading = _cursor.getInt(_cursorIndexOfReading);
        _item.setReading(_tmpReading);
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        _item.setFinish(_tmpFinish);
        final int _tmpDays;
        _tmpDays = _cursor.getInt(_cursorIndexOfDays);
        _item.setDays(_tmpDays);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room's query pool even when
      // mapping throws; _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds planId to the single placeholder and reads column 0, the only selected column, and LIMIT
   * 1 keeps the first match. When no row matches, the method returns 0, so a stored start_time of
   * 0 and an unknown id look the same: getStartTime(42) with no plan 42 returns 0.
   */
  @Override
  public long getStartTime(final int planId) {
    final String _sql = "SELECT start_time FROM PlanItem WHERE plan_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

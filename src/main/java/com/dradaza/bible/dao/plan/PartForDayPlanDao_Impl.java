/*
 * Implements the part DAO against a RoomDatabase. Inserts go through one EntityInsertionAdapter
 * inside a transaction. Each query acquires a pooled statement, binds its arguments and reads a
 * cursor, then closes the cursor and releases the statement in a finally block. Row queries copy
 * every column into a new PartForDayPlan through its setters and keep NULL text columns as null.
 * The count and day queries read only the first column of the first row and fall back to 0. Each
 * method checks that no suspending transaction is open before it touches the database.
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

/**
 * Every method runs synchronously on the calling thread and returns its result directly.
 */
public final class PartForDayPlanDao_Impl implements PartForDayPlanDao {
  /**
   * The database that every operation runs on; it is set once by the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods.
   */
  private final EntityInsertionAdapter<PartForDayPlan> __insertionAdapterOfPartForDayPlan;

  public PartForDayPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the insert SQL with a bind method that fills its 15 placeholders from one
    // object.
    this.__insertionAdapterOfPartForDayPlan = new EntityInsertionAdapter<PartForDayPlan>(__db) {
      @Override
      public String createQuery() {
        // Column order here defines the placeholder indexes 1 to 15 used by bind below; adding or
        // reordering a column means changing both.
        return "INSERT OR REPLACE INTO `PartForDayPlan` (`_id`,`classification_id`,`plan_type_id`,`plan_id`,`name`,`chapter_name`,`chapter_id`,`space`,`from`,`to`,`day`,`status`,`createdAt`,`updatedAt`,`language_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartForDayPlan value) {
        // Integer columns are bound directly; text columns get bindNull when the getter returns
        // null, since bindString rejects null.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getClassification_id());
        stmt.bindLong(3, value.getPlan_type_id());
        stmt.bindLong(4, value.getPlan_id());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_name());
        }
        if (value.getChapter_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapter_id());
        }
        if (value.getSpace() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpace());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTo());
        }
        // day and status are int fields, so they always bind as numbers and are never NULL.
        stmt.bindLong(11, value.getDay());
        stmt.bindLong(12, value.getStatus());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedAt());
        }
        if (value.getLanguage_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLanguage_type());
        }
      }
    };
  }

  @Override
  public long savePartForDay(final PartForDayPlan obj) {
    // Checks that no suspending transaction is in progress before any work starts.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite assigns to the written row; on a conflict, REPLACE deletes
      // the old row before writing the new one.
      final long _result = __insertionAdapterOfPartForDayPlan.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on every path and commits only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public void savePartForDayList(final PartForDayPlan... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All parts are written in one transaction, so a failure on any of them rolls back the whole
      // batch; an empty array writes no rows.
      __insertionAdapterOfPartForDayPlan.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PartForDayPlan> getPartForDayWithPlanId(final int planid) {
    final String _sql = "SELECT * FROM PartForDayPlan WHERE plan_id=?";
    // Acquires a pooled query with one argument slot; the release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planid);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; a missing column throws here instead of
      // reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
      final int _cursorIndexOfPlanTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "language_type");
      // Presized to the cursor's row count; with no matching rows the loop is skipped and an empty
      // list, not null, is returned.
      final List<PartForDayPlan> _result = new ArrayList<PartForDayPlan>(_cursor.getCount());
      // Each row gets a fresh PartForDayPlan whose fields are set one column at a time.
      while (_cursor.moveToNext()) {
        final PartForDayPlan _item;
        _item = new PartForDayPlan();
        final int _tmp;
        // _id, the three id columns, day and status are read with getInt to match the entity's int
        // fields.
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfClassificationId);
        _item.setClassification_id(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPlanTypeId);
        _item.setPlan_type_id(_tmp_2);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPlanId);
        _item.setPlan_id(_tmp_3);
        final String _tmp_4;
        // isNull is checked first so that a NULL text column stays null instead of going through
        // getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfChapterName);
        }
        _item.setChapter_name(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapter_id(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSpace)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSpace);
        }
        _item.setSpace(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfFrom);
        }
        _item.setFrom(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTo);
        }
        _item.setTo(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfDay);
        _item.setDay(_tmp_10);
        final int _tmp_11;
        // status is copied as stored; only the count and day queries below treat 1 as finished.
        _tmp_11 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfLanguageType)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfLanguageType);
        }
        _item.setLanguage_type(_tmp_14);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PartForDayPlan> getPartForDayWithPlanIdAndDay(final int planid, final int day) {
    // Uses the same mapping as getPartForDayWithPlanId, with a second placeholder for day.
    final String _sql = "SELECT * FROM PartForDayPlan WHERE plan_id=? AND day=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planid);
    // Arguments are bound by 1-based position, so planid must go to 1 and day to 2 to match the
    // SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, day);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
      final int _cursorIndexOfPlanTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "language_type");
      // The row mapping below repeats the one in getPartForDayWithPlanId column for column; a
      // change to the entity must be made in both.
      final List<PartForDayPlan> _result = new ArrayList<PartForDayPlan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PartForDayPlan _item;
        _item = new PartForDayPlan();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfClassificationId);
        _item.setClassification_id(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPlanTypeId);
        _item.setPlan_type_id(_tmp_2);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPlanId);
        _item.setPlan_id(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfChapterName);
        }
        _item.setChapter_name(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapter_id(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSpace)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSpace);
        }
        _item.setSpace(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfFrom);
        }
        _item.setFrom(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTo);
        }
        _item.setTo(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfDay);
        _item.setDay(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfLanguageType)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfLanguageType);
        }
        _item.setLanguage_type(_tmp_14);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getTotalPartCount(final int planid) {
    // COUNT(_id) counts rows whose _id is not NULL, and every inserted row has one because _id is
    // bound from an int.
    final String _sql = "SELECT COUNT(_id) FROM PartForDayPlan WHERE plan_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT without GROUP BY returns exactly one row, so the 0 branch only covers an empty
      // cursor; a plan with no parts gets 0 from COUNT itself.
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

  @Override
  public long getFinishedPartCount(final int planid) {
    final String _sql = "SELECT COUNT(_id) FROM PartForDayPlan WHERE plan_id=? AND status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds planid in the single slot; status=1 is fixed in the SQL text, not passed as an
    // argument.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planid);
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

  @Override
  public int getFinishedDayNum(final int planid) {
    // Ordering by _id descending and keeping one row picks the finished row with the largest _id;
    // for example, finished rows with _id 4, day 2 and _id 7, day 1 give 1.
    final String _sql = "SELECT day FROM PartForDayPlan WHERE plan_id=? AND status=1 ORDER BY _id DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no finished row the cursor is empty and 0 is returned, the same value that a stored
      // day of 0 would give.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to an int or a String, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

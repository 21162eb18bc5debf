/*
 * Implements MarkReadDao against a RoomDatabase. Saves go through one insertion adapter inside a
 * transaction, and each query binds its arguments to a pooled RoomSQLiteQuery, runs it through
 * DBUtil.query, and maps cursor columns onto MarkRead setters. Every query closes its cursor and
 * releases its statement in a finally block, so pooled statements go back to the pool even when
 * mapping throws. The column mapping code is repeated in the list query and the single-row query,
 * so a new MarkRead column must be added to both.
 */
package com.dradaza.bible.dao.note;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarkReadDao_Impl implements MarkReadDao {
  // Database that every method runs against; it supplies the transactions, the query execution and
  // the main-thread and transaction checks.
  private final RoomDatabase __db;

  // Built once per DAO so that each call to saveMarkRead reuses the same INSERT OR REPLACE
  // statement.
  private final EntityInsertionAdapter<MarkRead> __insertionAdapterOfMarkRead;

  public MarkReadDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarkRead = new EntityInsertionAdapter<MarkRead>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes in bind(): edition_id is 1 and addtime is
        // 5.
        return "INSERT OR REPLACE INTO `MarkRead` (`edition_id`,`chapter_id`,`space`,`sentence`,`addtime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MarkRead value) {
        stmt.bindLong(1, value.getEdition_id());
        stmt.bindLong(2, value.getChapter_id());
        stmt.bindLong(3, value.getSpace());
        // sentence is the only nullable MarkRead column, so a null value is bound as SQL NULL
        // rather than passed to bindString.
        if (value.getSentence() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSentence());
        }
        stmt.bindLong(5, value.getAddtime());
      }
    };
  }

  @Override
  public long saveMarkRead(final MarkRead markRead) {
    // Rejects a blocking call made while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. If a row with the same edition_id, chapter_id and space
      // already exists, REPLACE deletes it before the insert, so saving the same position twice
      // leaves one row.
      final long _result = __insertionAdapterOfMarkRead.insertAndReturnId(markRead);
      // Without this mark, endTransaction rolls the insert back, which is also what happens when
      // the insert throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MarkRead> getMardReadsWithChapterId(final int edition_id, final int chapter_id) {
    final String _sql = "SELECT * FROM MarkRead WHERE edition_id=? AND chapter_id=?";
    // Takes a statement with two argument slots from Room's pool. The release in the finally block
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes start at 1 and follow the order of the ? placeholders in _sql.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, edition_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapter_id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on the order that SELECT *
      // returns. A missing column throws here, before any row is read.
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      // The list is sized to the row count. If nothing matches, an empty list is returned, not
      // null.
      final List<MarkRead> _result = new ArrayList<MarkRead>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MarkRead _item;
        _item = new MarkRead();
        final int _tmpEdition_id;
        _tmpEdition_id = _cursor.getInt(_cursorIndexOfEditionId);
        _item.setEdition_id(_tmpEdition_id);
        final long _tmpChapter_id;
        // chapter_id is read as a long, although the query takes it as an int.
        _tmpChapter_id = _cursor.getLong(_cursorIndexOfChapterId);
        _item.setChapter_id(_tmpChapter_id);
        final int _tmpSpace;
        _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
        _item.setSpace(_tmpSpace);
        final String _tmpSentence;
        if (_cursor.isNull(_cursorIndexOfSentence)) {
          _tmpSentence = null;
        } else {
          _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
        }
        _item.setSentence(_tmpSentence);
        final long _tmpAddtime;
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _item.setAddtime(_tmpAddtime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getMardReadsWithChapterIdCount(final int edition_id, final int chapter_id) {
    final String _sql = "SELECT COUNT(*) FROM MarkRead WHERE edition_id=? AND chapter_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, edition_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapter_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // COUNT(*) always returns exactly one non-null row. For example, three saved rows for
      // edition 1 and chapter 5 give 3, and no rows give 0, so the null branches do not run for
      // this query.
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MarkRead getMardReadsWithChapterIdSpace(final int edition_id, final int chapter_id,
      final int space) {
    // edition_id, chapter_id and space together form the table's primary key, so at most one row
    // can match even without LIMIT 1.
    final String _sql = "SELECT * FROM MarkRead WHERE edition_id=? AND chapter_id=? AND space=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, edition_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapter_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, space);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final MarkRead _result;
      // The result is null when no row has this position, so callers must check for null before
      // using it.
      if(_cursor.moveToFirst()) {
        _result = new MarkRead();
        final int _tmpEdition_id;
        _tmpEdition_id = _cursor.getInt(_cursorIndexOfEditionId);
        _result.setEdition_id(_tmpEdition_id);
        final long _tmpChapter_id;
        _tmpChapter_id = _cursor.getLong(_cursorIndexOfChapterId);
        _result.setChapter_id(_tmpChapter_id);
        final int _tmpSpace;
        _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
        _result.setSpace(_tmpSpace);
        final String _tmpSentence;
        if (_cursor.isNull(_cursorIndexOfSentence)) {
          _tmpSentence = null;
        } else {
          _tmpSentence = _cursor.getString(_cursorIndexOfSentence);
        }
        _result.setSentence(_tmpSentence);
        final long _tmpAddtime;
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _result.setAddtime(_tmpAddtime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every MarkRead field bound or read here is a primitive or a
  // String, which needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements BookMarkDao over a RoomDatabase with plain SQL. The constructor builds an insert
 * adapter, a delete adapter and four reusable statements once. Each write method acquires its
 * statement, binds the arguments, runs it inside a transaction and then releases it. Each read
 * method takes a pooled RoomSQLiteQuery, maps cursor rows to BookMark objects by column name, and
 * closes the cursor and releases the query in finally. All methods run synchronously on the
 * calling thread and share the one database handle.
 */
package com.dradaza.bible.dao.note;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BookMarkDao_Impl implements BookMarkDao {
  /**
   * The single database that every statement, adapter and query runs against.
   */
  private final RoomDatabase __db;

  /**
   * Binds a BookMark into an INSERT OR REPLACE, so saving a row with an existing key overwrites
   * it.
   */
  private final EntityInsertionAdapter<BookMark> __insertionAdapterOfBookMark;

  private final EntityDeletionOrUpdateAdapter<BookMark> __deletionAdapterOfBookMark;

  /**
   * A SharedSQLiteStatement keeps one compiled statement for reuse, so each acquire must be
   * matched by a release, as the write methods do in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookMarkUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookMarkUserIdTo0;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookMarkUserIdToLoginUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookMarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The query has eight placeholders. The bind order below must match the column list exactly,
    // from 1 for mark_id through 8 for isSuccess.
    this.__insertionAdapterOfBookMark = new EntityInsertionAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookMark` (`mark_id`,`user_id`,`edition_id`,`chapter`,`space`,`content`,`addtime`,`isSuccess`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        stmt.bindLong(1, value.getMark_id());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getEdition_id());
        stmt.bindLong(4, value.getChapter());
        stmt.bindLong(5, value.getSpace());
        // content is the only object-typed column, so a null value is bound as SQL NULL and reads
        // back as null.
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        stmt.bindLong(7, value.getAddtime());
        stmt.bindLong(8, value.getIsSuccess());
      }
    };
    // Only the four key columns are bound, so the other fields of the BookMark passed in do not
    // affect which row is deleted.
    this.__deletionAdapterOfBookMark = new EntityDeletionOrUpdateAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BookMark` WHERE `user_id` = ? AND `edition_id` = ? AND `chapter` = ? AND `space` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        stmt.bindLong(1, value.getUser_id());
        stmt.bindLong(2, value.getEdition_id());
        stmt.bindLong(3, value.getChapter());
        stmt.bindLong(4, value.getSpace());
      }
    };
    this.__preparedStmtOfUpdateBookMarkUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The user_id=0 condition means a row already owned by a user is left untouched.
        final String _query = "UPDATE BookMark SET user_id=? WHERE edition_id=? AND chapter=? AND space=? AND user_id=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookMarkUserIdTo0 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OR REPLACE BookMark SET user_id=0 WHERE user_id<>0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookMarkUserIdToLoginUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BookMark SET user_id=? WHERE user_id=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookMark";
        return _query;
      }
    };
  }

  @Override
  public void delBookMark(final BookMark mark) {
    // Room's check that this blocking call is not made inside a suspending transaction. Every
    // method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which this method drops. A mark that matches no
      // row is not an error.
      __deletionAdapterOfBookMark.handle(mark);
      // Without this call endTransaction rolls back, so an exception thrown from handle leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so that the shared statement is returned for reuse even when execution
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long getAllBookmarkCount(final int userid, final int editionid) {
    final String _sql = "SELECT COUNT(*) FROM BookMark WHERE user_id=? AND edition_id=?";
    // A pooled query sized for two arguments. Indices are 1-based: userid goes at 1 and editionid
    // at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the 0 branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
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
  public List<BookMark> getAllBookmarks(final int userid, final int editionid) {
    final String _sql = "SELECT * FROM BookMark WHERE user_id=? AND edition_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      // Presized to the row count. When no rows match, the result is an empty list, never null.
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookMark _item;
        _item = new BookMark();
        final int _tmpMark_id;
        _tmpMark_id = _cursor.getInt(_cursorIndexOfMarkId);
        _item.setMark_id(_tmpMark_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpEdition_id;
        _tmpEdition_id = _cursor.getInt(_cursorIndexOfEditionId);
        _item.setEdition_id(_tmpEdition_id);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.setChapter(_tmpChapter);
        final int _tmpSpace;
        _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
        _item.setSpace(_tmpSpace);
        final String _tmpContent;
        // Keeps SQL NULL as null instead of leaving the result to getString.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final long _tmpAddtime;
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _item.setAddtime(_tmpAddtime);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfIsSuccess);
        _item.setIsSuccess(_tmpIsSuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookMark> getAllNotSuccessBookmarks(final int userid, final int editionid) {
    // The OR user_id=0 clause pulls in unowned rows alongside the given user's rows, with both
    // filtered to isSuccess 0. Rows are then mapped the same way as in getAllBookmarks.
    final String _sql = "SELECT * FROM BookMark WHERE (user_id=? OR user_id=0) AND edition_id=? AND isSuccess=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookMark _item;
        _item = new BookMark();
        final int _tmpMark_id;
        _tmpMark_id = _cursor.getInt(_cursorIndexOfMarkId);
        _item.setMark_id(_tmpMark_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpEdition_id;
        _tmpEdition_id = _cursor.getInt(_cursorIndexOfEditionId);
        _item.setEdition_id(_tmpEdition_id);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.setChapter(_tmpChapter);
        final int _tmpSpace;
        _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
        _item.setSpace(_tmpSpace);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final long _tmpAddtime;
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _item.setAddtime(_tmpAddtime);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfIsSuccess);
        _item.setIsSuccess(_tmpIsSuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookMark getBookmark(final int userid, final int editionid, final int chapterId,
      final int space) {
    final String _sql = "SELECT * FROM BookMark WHERE user_id=? AND edition_id=? AND chapter=? AND space=? LIMIT 1";
    // Four arguments: userid, editionid, chapterId and space, bound at positions 1 to 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chapterId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, space);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      final BookMark _result;
      // LIMIT 1 together with moveToFirst reads at most one row. When there is no row the method
      // returns null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new BookMark();
        final int _tmpMark_id;
        _tmpMark_id = _cursor.getInt(_cursorIndexOfMarkId);
        _result.setMark_id(_tmpMark_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpEdition_id;
        _tmpEdition_id = _cursor.getInt(_cursorIndexOfEditionId);
        _result.setEdition_id(_tmpEdition_id);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final int _tmpSpace;
        _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
        _result.setSpace(_tmpSpace);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final long _tmpAddtime;
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _result.setAddtime(_tmpAddtime);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfIsSuccess);
        _result.setIsSuccess(_tmpIsSuccess);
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
  public long saveBookMark(final BookMark mark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row. With REPLACE, any old row under the same key is
      // removed first.
      long _result = __insertionAdapterOfBookMark.insertAndReturnId(mark);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookMarkUserId(final int user_id, final int edition_id, final int chapter,
      final int space) {
    __db.assertNotSuspendingTransaction();
    // The arguments are bound before the transaction begins, and the acquired statement stays
    // bound until it is released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookMarkUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, edition_id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, chapter);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, space);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookMarkUserId.release(_stmt);
    }
  }

  @Override
  public void updateBookMarkUserIdTo0() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookMarkUserIdTo0.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which is ignored here. Because of
      // OR REPLACE, rows that would clash with existing user_id 0 rows replace them instead of
      // failing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookMarkUserIdTo0.release(_stmt);
    }
  }

  @Override
  public void updateBookMarkUserIdToLoginUserId(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookMarkUserIdToLoginUserId.acquire();
    int _argIndex = 1;
    // There is only one placeholder, the new owner id. Rows whose user_id is already non-zero keep
    // it.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookMarkUserIdToLoginUserId.release(_stmt);
    }
  }

  /**
   * No type converters are needed, since every column is an int, a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

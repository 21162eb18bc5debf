/*
 * Room implementation of HighlightDao that runs each declared SQL statement against the
 * RoomDatabase passed to the constructor. Saves go through an insertion adapter and deletes
 * through an adapter that matches the five key columns. Bulk updates and the full delete use
 * shared prepared statements, and every write runs in its own transaction. Reads bind arguments
 * into a pooled RoomSQLiteQuery, copy each cursor row into a new Highlight through its setters,
 * then close the cursor and release the query in finally blocks. Each DAO method runs
 * synchronously on the calling thread.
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

@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal", "KotlinInternalInJava"})
public final class HighlightDao_Impl implements HighlightDao {
  // Owns the transactions and statement compilation for every method here; all the adapters and
  // shared statements below are built against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Highlight> __insertionAdapterOfHighlight;

  private final EntityDeletionOrUpdateAdapter<Highlight> __deletionAdapterOfHighlight;

  // Each shared statement keeps one compiled statement for reuse. Callers acquire it, bind,
  // execute, and release it in a finally block so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHighlightUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHighlightUserIdTo0;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHighlightUserIdToLoginUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HighlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Turns one Highlight into one INSERT execution; saveHighlight supplies the surrounding
    // transaction.
    this.__insertionAdapterOfHighlight = new EntityInsertionAdapter<Highlight>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE comes from the REPLACE conflict strategy: a row with the same user, edition,
        // chapter, space and sentence is deleted before the new one goes in. Placeholders 1 to 10
        // follow this column order, which bind below relies on.
        return "INSERT OR REPLACE INTO `Highlight` (`highlight_id`,`user_id`,`content`,`edition_id`,`chapter`,`space`,`sentence`,`color`,`addtime`,`isSuccess`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Highlight value) {
        // Bind positions must match the column list in createQuery exactly; reordering one side
        // without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getHighlight_id());
        stmt.bindLong(2, value.getUser_id());
        // content and color are the only reference fields, so they alone need a null check before
        // binding.
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getEdition_id());
        stmt.bindLong(5, value.getChapter());
        stmt.bindLong(6, value.getSpace());
        stmt.bindLong(7, value.getSentence());
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        stmt.bindLong(9, value.getAddtime());
        stmt.bindLong(10, value.getIsSuccess());
      }
    };
    // Turns a Highlight into a keyed DELETE; only delHighlight uses it.
    this.__deletionAdapterOfHighlight = new EntityDeletionOrUpdateAdapter<Highlight>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key columns only, so the Highlight given to delHighlight needs just those
        // five values right; its content, color and highlight_id are not looked at.
        return "DELETE FROM `Highlight` WHERE `user_id` = ? AND `edition_id` = ? AND `chapter` = ? AND `space` = ? AND `sentence` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Highlight value) {
        stmt.bindLong(1, value.getUser_id());
        stmt.bindLong(2, value.getEdition_id());
        stmt.bindLong(3, value.getChapter());
        stmt.bindLong(4, value.getSpace());
        stmt.bindLong(5, value.getSentence());
      }
    };
    this.__preparedStmtOfUpdateHighlightUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain UPDATE with SQLite's default conflict handling. If the target user already has a
        // row at this edition, chapter, space and sentence, the key would repeat and the statement
        // aborts with a constraint error instead of replacing.
        final String _query = "UPDATE Highlight SET user_id=? WHERE edition_id=? AND chapter=? AND space=? AND sentence=? AND user_id=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighlightUserIdTo0 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every owned row becomes ownerless. If two rows would end up at the same position under
        // user 0, the row moved last replaces the other.
        final String _query = "UPDATE OR REPLACE Highlight SET user_id=0 WHERE user_id<>0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighlightUserIdToLoginUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same collision rule: a position highlighted both by this user and while logged out keeps
        // the row moved from user 0.
        final String _query = "UPDATE OR REPLACE Highlight SET user_id=? WHERE user_id=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so rows of every user, user 0 included, are removed.
        final String _query = "DELETE FROM Highlight";
        return _query;
      }
    };
  }

  @Override
  public long saveHighlight(final Highlight highlight) {
    // Rejects calls made inside a suspending transaction, since this method opens a blocking
    // transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The value returned is the SQLite row id of the inserted row, not the entity's
      // highlight_id.
      long _result = __insertionAdapterOfHighlight.insertAndReturnId(highlight);
      // Without this mark, endTransaction rolls the insert back, which is what happens when
      // insertAndReturnId throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs: it commits if the transaction was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delHighlight(final Highlight highlight) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports the number of deleted rows, which is dropped here. Deleting a highlight
      // that is not stored changes nothing and raises no error.
      __deletionAdapterOfHighlight.handle(highlight);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHighlightUserId(final int user_id, final int edition_id, final int chapter,
      final int space, final int sentence) {
    __db.assertNotSuspendingTransaction();
    // Positions 1 to 5 follow the placeholders: the new user id first, then the position that
    // picks the user 0 row. For example, (9, 1, 3, 2, 4) moves the user 0 highlight at edition 1,
    // chapter 3, space 2, sentence 4 to user 9; with no such row, nothing changes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighlightUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, edition_id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, chapter);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, space);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, sentence);
    __db.beginTransaction();
    try {
      // Affects zero or one row, since user_id=0 plus the four position columns forms the full
      // key.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when executeUpdateDelete throws, so the transaction is closed and the shared
      // statement is handed back for reuse.
      __db.endTransaction();
      __preparedStmtOfUpdateHighlightUserId.release(_stmt);
    }
  }

  @Override
  public void updateHighlightUserIdTo0() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighlightUserIdTo0.acquire();
    __db.beginTransaction();
    try {
      // Touches every row with a non-zero user_id across all editions in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHighlightUserIdTo0.release(_stmt);
    }
  }

  @Override
  public void updateHighlightUserIdToLoginUserId(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighlightUserIdToLoginUserId.acquire();
    int _argIndex = 1;
    // Passing 0 leaves the table as it was, because rows already at user 0 are set to 0 again.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // All user 0 rows in every edition move in one statement, so highlights in editions the
      // caller is not viewing change owner too.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHighlightUserIdToLoginUserId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Executed inside a transaction like the other writes, so it commits only after
      // setTransactionSuccessful.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long getAllHighlightCount(final int userid, final int editionid) {
    final String _sql = "SELECT COUNT(*) FROM Highlight WHERE user_id=? AND edition_id=?";
    // Pooled query sized for two arguments. It must be released after use, which the finally block
    // does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, so it stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) yields one row even when nothing matches, giving 0 through getLong. The else
      // branch only guards against an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Runs even if reading throws, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Highlight> getHighlights(final int userid, final int editionid, final int chapterId,
      final int space) {
    final String _sql = "SELECT * FROM Highlight WHERE user_id=? AND edition_id=? AND chapter=? AND space=?";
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
    // The cursor is used inside try so it is closed even when a column lookup below throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfHighlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      // Sized from the row count so the list need not grow. No match gives an empty list, never
      // null.
      final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Highlight _item;
        // Built with the no-argument constructor and filled column by column, so each stored
        // Highlight field needs a setter for this mapping.
        _item = new Highlight();
        _item.setHighlight_id(_cursor.getInt(_cursorIndexOfHighlightId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        final String _tmpContent;
        // Nullable text columns are checked first so a NULL comes back as null rather than through
        // getString.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        _item.setEdition_id(_cursor.getInt(_cursorIndexOfEditionId));
        _item.setChapter(_cursor.getInt(_cursorIndexOfChapter));
        _item.setSpace(_cursor.getInt(_cursorIndexOfSpace));
        _item.setSentence(_cursor.getInt(_cursorIndexOfSentence));
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        _item.setAddtime(_cursor.getLong(_cursorIndexOfAddtime));
        _item.setIsSuccess(_cursor.getInt(_cursorIndexOfIsSuccess));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Highlight> getAllHighlights(final int userid, final int editionid) {
    // Same row mapping as getHighlights; only the filter differs, returning every highlight of one
    // user in one edition across all chapters.
    final String _sql = "SELECT * FROM Highlight WHERE user_id=? AND edition_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHighlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Highlight _item;
        _item = new Highlight();
        _item.setHighlight_id(_cursor.getInt(_cursorIndexOfHighlightId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        _item.setEdition_id(_cursor.getInt(_cursorIndexOfEditionId));
        _item.setChapter(_cursor.getInt(_cursorIndexOfChapter));
        _item.setSpace(_cursor.getInt(_cursorIndexOfSpace));
        _item.setSentence(_cursor.getInt(_cursorIndexOfSentence));
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        _item.setAddtime(_cursor.getLong(_cursorIndexOfAddtime));
        _item.setIsSuccess(_cursor.getInt(_cursorIndexOfIsSuccess));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Highlight> getAllNotSuccessHighlights(final int userid, final int editionid) {
    // The parentheses keep the OR inside the user test. Without them, the given user's rows from
    // every edition and in any sync state would also match. The 0 is a literal, so only two
    // arguments are bound.
    final String _sql = "SELECT * FROM Highlight WHERE (user_id=? OR user_id=0) AND edition_id=? AND isSuccess=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHighlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      // The SQL has no ORDER BY, so rows come back in no guaranteed order.
      final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Highlight _item;
        _item = new Highlight();
        _item.setHighlight_id(_cursor.getInt(_cursorIndexOfHighlightId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        _item.setEdition_id(_cursor.getInt(_cursorIndexOfEditionId));
        _item.setChapter(_cursor.getInt(_cursorIndexOfChapter));
        _item.setSpace(_cursor.getInt(_cursorIndexOfSpace));
        _item.setSentence(_cursor.getInt(_cursorIndexOfSentence));
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        _item.setAddtime(_cursor.getLong(_cursorIndexOfAddtime));
        _item.setIsSuccess(_cursor.getInt(_cursorIndexOfIsSuccess));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Highlight getHighlight(final int userid, final int editionid, final int chapterId,
      final int space, final int sentence) {
    // Binds all five key columns, so at most one row can match and LIMIT 1 only caps the cursor.
    final String _sql = "SELECT * FROM Highlight WHERE user_id=? AND edition_id=? AND chapter=? AND space=? AND sentence=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chapterId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, space);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sentence);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHighlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      final Highlight _result;
      // moveToFirst is false when no highlight exists at this position; the method then returns
      // null, so callers must check before use.
      if(_cursor.moveToFirst()) {
        _result = new Highlight();
        _result.setHighlight_id(_cursor.getInt(_cursorIndexOfHighlightId));
        _result.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        _result.setEdition_id(_cursor.getInt(_cursorIndexOfEditionId));
        _result.setChapter(_cursor.getInt(_cursorIndexOfChapter));
        _result.setSpace(_cursor.getInt(_cursorIndexOfSpace));
        _result.setSentence(_cursor.getInt(_cursorIndexOfSentence));
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        _result.setAddtime(_cursor.getLong(_cursorIndexOfAddtime));
        _result.setIsSuccess(_cursor.getInt(_cursorIndexOfIsSuccess));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every Highlight column is an int, long or String that Room maps without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

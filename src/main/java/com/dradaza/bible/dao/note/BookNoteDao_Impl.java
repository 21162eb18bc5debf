/*
 * Implements the BookNote DAO on top of a RoomDatabase. Each write opens its own transaction, and
 * each read runs a pooled query and maps the cursor into BookNote objects. The constructor builds
 * three entity adapters (insert, delete, update) and four shared statements once. Each write
 * method then takes one, binds its arguments, executes it and releases it in a finally block so
 * the compiled statement can be reused. Delete and update find a row by user_id, edition_id,
 * chapter, space and notebook, not by note_book_id. The three list reads share one twelve-column
 * mapping, while getBookNote maps only the first row.
 */
package com.dradaza.bible.dao.note;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
public final class BookNoteDao_Impl implements BookNoteDao {
  /**
   * This is the database that every adapter and statement below is bound to; each method opens and
   * closes its transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding of all twelve columns; only saveBookNote
   * uses it.
   */
  private final EntityInsertionAdapter<BookNote> __insertionAdapterOfBookNote;

  /**
   * Deletes one entity by the five-column match; only delBookNote uses it.
   */
  private final EntityDeletionOrUpdateAdapter<BookNote> __deletionAdapterOfBookNote;

  /**
   * Rewrites all twelve columns of the row found by the five-column match; only updateBookNote
   * uses it.
   */
  private final EntityDeletionOrUpdateAdapter<BookNote> __updateAdapterOfBookNote;

  /**
   * acquire hands out a cached compiled statement and release gives it back. For that reason each
   * method below pairs the two, with release inside finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookNoteUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookNoteUserIdTo0;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookNoteUserIdToLoginUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and shared statement up front. No SQL runs here; statements are only
   * executed by the methods below.
   */
  public BookNoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookNote = new EntityInsertionAdapter<BookNote>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order in this list fixes bind indexes 1 to 12 in bind below, so adding or
        // reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `BookNote` (`note_book_id`,`user_id`,`edition_id`,`notebook`,`is_private`,`content`,`chapter`,`space`,`likenum`,`is_liked`,`addtime`,`isSuccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BookNote value) {
        // note_book_id is bound from the object rather than left for the database to assign.
        stmt.bindLong(1, value.getNote_book_id());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getEdition_id());
        // bindString does not accept null, so a missing notebook is written as SQL NULL through
        // bindNull instead.
        if (value.getNotebook() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotebook());
        }
        stmt.bindLong(5, value.getIs_private());
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        stmt.bindLong(7, value.getChapter());
        stmt.bindLong(8, value.getSpace());
        stmt.bindLong(9, value.getLikenum());
        stmt.bindLong(10, value.getIs_liked());
        // addtime is the only long field. The other numeric fields are ints, which bindLong
        // widens.
        stmt.bindLong(11, value.getAddtime());
        stmt.bindLong(12, value.getIsSuccess());
      }
    };
    this.__deletionAdapterOfBookNote = new EntityDeletionOrUpdateAdapter<BookNote>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is found by matching all five columns. With a null notebook, `notebook = NULL`
        // is never true in SQL, so such a note deletes nothing.
        return "DELETE FROM `BookNote` WHERE `user_id` = ? AND `edition_id` = ? AND `chapter` = ? AND `space` = ? AND `notebook` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BookNote value) {
        // The indexes follow the placeholder order of the WHERE clause: 1 user_id, 2 edition_id, 3
        // chapter, 4 space, 5 notebook.
        stmt.bindLong(1, value.getUser_id());
        stmt.bindLong(2, value.getEdition_id());
        stmt.bindLong(3, value.getChapter());
        stmt.bindLong(4, value.getSpace());
        if (value.getNotebook() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNotebook());
        }
      }
    };
    this.__updateAdapterOfBookNote = new EntityDeletionOrUpdateAdapter<BookNote>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has twelve SET placeholders followed by five WHERE placeholders, seventeen in all. OR
        // ABORT makes a constraint conflict throw instead of replacing a row.
        return "UPDATE OR ABORT `BookNote` SET `note_book_id` = ?,`user_id` = ?,`edition_id` = ?,`notebook` = ?,`is_private` = ?,`content` = ?,`chapter` = ?,`space` = ?,`likenum` = ?,`is_liked` = ?,`addtime` = ?,`isSuccess` = ? WHERE `user_id` = ? AND `edition_id` = ? AND `chapter` = ? AND `space` = ? AND `notebook` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BookNote value) {
        stmt.bindLong(1, value.getNote_book_id());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getEdition_id());
        if (value.getNotebook() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotebook());
        }
        stmt.bindLong(5, value.getIs_private());
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        stmt.bindLong(7, value.getChapter());
        stmt.bindLong(8, value.getSpace());
        stmt.bindLong(9, value.getLikenum());
        stmt.bindLong(10, value.getIs_liked());
        stmt.bindLong(11, value.getAddtime());
        stmt.bindLong(12, value.getIsSuccess());
        // The WHERE values come from the same object as the SET values, so the row is found by the
        // note's current five key values. If one of them changes on the object before the call,
        // the update reaches a different row or none. For example, a note saved with chapter 3 and
        // then given chapter 4 matches only a row that already has chapter 4.
        stmt.bindLong(13, value.getUser_id());
        stmt.bindLong(14, value.getEdition_id());
        stmt.bindLong(15, value.getChapter());
        stmt.bindLong(16, value.getSpace());
        if (value.getNotebook() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNotebook());
        }
      }
    };
    this.__preparedStmtOfUpdateBookNoteUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholders take, in order, the new user_id and then edition_id, chapter, space and
        // notebook. Only rows still owned by user 0 are touched.
        final String _query = "UPDATE BookNote SET user_id=? WHERE edition_id=? AND chapter=? AND space=? AND notebook=? AND user_id=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookNoteUserIdTo0 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Takes no parameters, so the acquired statement can run as it is.
        final String _query = "UPDATE OR REPLACE BookNote SET user_id=0 WHERE user_id<>0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookNoteUserIdToLoginUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has one placeholder, for the user id that every user-0 row receives.
        final String _query = "UPDATE BookNote SET user_id=? WHERE user_id=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it clears the table for every user and edition.
        final String _query = "DELETE FROM BookNote";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every field maps straight to an INTEGER or TEXT column with no
   * type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls the
   * insert back, so the exception reaches the caller with nothing written.
   */
  @Override
  public long saveBookNote(final BookNote book) {
    // Fails fast when called from inside a suspending transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBookNote.insertAndReturnId(book);
      // This must run before endTransaction; without it, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delBookNote(final BookNote book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookNote.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookNote(final BookNote book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookNote.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookNoteUserId(final int user_id, final int edition_id, final int chapter,
      final int space, final String notebook) {
    // The arguments are bound before the transaction opens. The indexes follow the placeholders in
    // the query, with the new user_id at 1 because it is the SET value.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookNoteUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, edition_id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, chapter);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, space);
    _argIndex = 5;
    // A null notebook is bound as NULL, and `notebook = NULL` matches no row, so the call then
    // changes nothing.
    if (notebook == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notebook);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the same finally block as endTransaction, so the statement goes back even when
      // executeUpdateDelete throws.
      __preparedStmtOfUpdateBookNoteUserId.release(_stmt);
    }
  }

  @Override
  public void updateBookNoteUserIdTo0() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookNoteUserIdTo0.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookNoteUserIdTo0.release(_stmt);
    }
  }

  @Override
  public void updateBookNoteUserIdToLoginUserId(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookNoteUserIdToLoginUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookNoteUserIdToLoginUserId.release(_stmt);
    }
  }

  /**
   * Removes every row regardless of user or edition, inside one transaction.
   */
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long getAllBookNoteCount(final int userid, final int editionid) {
    final String _sql = "SELECT COUNT(*) FROM BookNote WHERE user_id=? AND edition_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the result is the stored count, for example 0 when the
      // user has no notes in that edition. The fallback to 0 covers only an empty cursor.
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
  public List<BookNote> getAllNotSuccessBookNotes(final int userid, final int editionid) {
    final String _sql = "SELECT * FROM BookNote WHERE (user_id=? OR user_id=0) AND edition_id=? AND isSuccess=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not once per row.
      // getColumnIndexOrThrow throws before any row is read if the result lacks a column.
      final int _cursorIndexOfNoteBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfNotebook = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfLikenum = CursorUtil.getColumnIndexOrThrow(_cursor, "likenum");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_liked");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      // Sized from the row count. A query with no matches returns an empty list, never null.
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
        _item = new BookNote();
        final int _tmpNote_book_id;
        _tmpNote_book_id = _cursor.getInt(_cursorIndexOfNoteBookId);
        _item.setNote_book_id(_tmpNote_book_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpEdition_id;
        _tmpEdition_id = _cursor.getInt(_cursorIndexOfEditionId);
        _item.setEdition_id(_tmpEdition_id);
        final String _tmpNotebook;
        // The isNull check stores NULL text as Java null on the note.
        if (_cursor.isNull(_cursorIndexOfNotebook)) {
          _tmpNotebook = null;
        } else {
          _tmpNotebook = _cursor.getString(_cursorIndexOfNotebook);
        }
        _item.setNotebook(_tmpNotebook);
        final int _tmpIs_private;
        _tmpIs_private = _cursor.getInt(_cursorIndexOfIsPrivate);
        _item.setIs_private(_tmpIs_private);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.setChapter(_tmpChapter);
        final int _tmpSpace;
        _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
        _item.setSpace(_tmpSpace);
        final int _tmpLikenum;
        _tmpLikenum = _cursor.getInt(_cursorIndexOfLikenum);
        _item.setLikenum(_tmpLikenum);
        final int _tmpIs_liked;
        _tmpIs_liked = _cursor.getInt(_cursorIndexOfIsLiked);
        _item.setIs_liked(_tmpIs_liked);
        final long _tmpAddtime;
        // addtime is read with getLong and keeps its 64-bit value, while the other numeric columns
        // are read as 32-bit ints.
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
  public List<BookNote> getAllBookNotes(final int userid, final int editionid) {
    final String _sql = "SELECT * FROM BookNote WHERE user_id=? AND edition_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, editionid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfNotebook = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfLikenum = CursorUtil.getColumnIndexOrThrow(_cursor, "likenum");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_liked");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      // An empty match gives an empty list. Each row becomes one new BookNote through the same
      // twelve-column mapping as the other list reads.
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
        _item = new BookNote();
        final int _tmpNote_book_id;
        _tmpNote_book_id = _cursor.getInt(_cursorIndexOfNoteBookId);
        _item.setNote_book_id(_tmpNote_book_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpEdition_id;
        _tmpEdition_id = _cursor.getInt(_cursorIndexOfEditionId);
        _item.setEdition_id(_tmpEdition_id);
        final String _tmpNotebook;
        if (_cursor.isNull(_cursorIndexOfNotebook)) {
          _tmpNotebook = null;
        } else {
          _tmpNotebook = _cursor.getString(_cursorIndexOfNotebook);
        }
        _item.setNotebook(_tmpNotebook);
        final int _tmpIs_private;
        _tmpIs_private = _cursor.getInt(_cursorIndexOfIsPrivate);
        _item.setIs_private(_tmpIs_private);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.setChapter(_tmpChapter);
        final int _tmpSpace;
        _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
        _item.setSpace(_tmpSpace);
        final int _tmpLikenum;
        _tmpLikenum = _cursor.getInt(_cursorIndexOfLikenum);
        _item.setLikenum(_tmpLikenum);
        final int _tmpIs_liked;
        _tmpIs_liked = _cursor.getInt(_cursorIndexOfIsLiked);
        _item.setIs_liked(_tmpIs_liked);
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
  public BookNote getBookNote(final int note_book_id) {
    final String _sql = "SELECT * FROM BookNote WHERE note_book_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, note_book_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfNotebook = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfLikenum = CursorUtil.getColumnIndexOrThrow(_cursor, "likenum");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_liked");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      final BookNote _result;
      // moveToFirst is false on an empty result, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new BookNote();
        final int _tmpNote_book_id;
        _tmpNote_book_id = _cursor.getInt(_cursorIndexOfNoteBookId);
        _result.setNote_book_id(_tmpNote_book_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpEdition_id;
        _tmpEdition_id = _cursor.getInt(_cursorIndexOfEditionId);
        _result.setEdition_id(_tmpEdition_id);
        final String _tmpNotebook;
        if (_cursor.isNull(_cursorIndexOfNotebook)) {
          _tmpNotebook = null;
        } else {
          _tmpNotebook = _cursor.getString(_cursorIndexOfNotebook);
        }
        _result.setNotebook(_tmpNotebook);
        final int _tmpIs_private;
        _tmpIs_private = _cursor.getInt(_cursorIndexOfIsPrivate);
        _result.setIs_private(_tmpIs_private);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final int _tmpSpace;
        _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
        _result.setSpace(_tmpSpace);
        final int _tmpLikenum;
        _tmpLikenum = _cursor.getInt(_cursorIndexOfLikenum);
        _result.setLikenum(_tmpLikenum);
        final int _tmpIs_liked;
        _tmpIs_liked = _cursor.getInt(_cursorIndexOfIsLiked);
        _result.setIs_liked(_tmpIs_liked);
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
  public List<BookNote> getBookNotes(final int userid, final int editionid, final int chapterId,
      final int space) {
    final String _sql = "SELECT * FROM BookNote WHERE user_id=? AND edition_id=? AND chapter=? AND space=?";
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
      final int _cursorIndexOfNoteBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "edition_id");
      final int _cursorIndexOfNotebook = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfLikenum = CursorUtil.getColumnIndexOrThrow(_cursor, "likenum");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_liked");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      // Sized from the row count; no match gives an empty list.
      final List<BookNote> _result = new ArrayList<BookNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookNote _item;
        _item = new BookNote();
        final int _tmpNote_book_id;
        _tmpNote_book_id = _cursor.getInt(_cursorIndexOfNoteBookId);
        _item.setNote_book_id(_tmpNote_book_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpEdition_id;
        _tmpEdition_id = _cursor.getInt(_cursorIndexOfEditionId);
        _item.setEdition_id(_tmpEdition_id);
        final String _tmpNotebook;
        if (_cursor.isNull(_cursorIndexOfNotebook)) {
          _tmpNotebook = null;
        } else {
          _tmpNotebook = _cursor.getString(_cursorIndexOfNotebook);
        }
        _item.setNotebook(_tmpNotebook);
        final int _tmpIs_private;
        _tmpIs_private = _cursor.getInt(_cursorIndexOfIsPrivate);
        _item.setIs_private(_tmpIs_private);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.setChapter(_tmpChapter);
        final int _tmpSpace;
        _tmpSpace = _cursor.getInt(_cursorIndexOfSpace);
        _item.setSpace(_tmpSpace);
        final int _tmpLikenum;
        _tmpLikenum = _cursor.getInt(_cursorIndexOfLikenum);
        _item.setLikenum(_tmpLikenum);
        final int _tmpIs_liked;
        _tmpIs_liked = _cursor.getInt(_cursorIndexOfIsLiked);
        _item.setIs_liked(_tmpIs_liked);
        final long _tmpAddtime;
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _item.setAddtime(_tmpAddtime);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfIsSuccess);
        _item.setIsSuccess(_tmpIsSuccess);
        _result.add(_item);
      }
      // Returns the list in the order the cursor produced it; the SQL has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Implements NoteDatabase on Room's runtime. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, opens and validates the four tables, then passes it to the configured SQLite
 * open-helper factory under the configuration's file name. When the database opens, the delegate
 * stores the connection in mDatabase and starts the invalidation tracker created by
 * createInvalidationTracker for the same four tables. The DAO getters each build their
 * implementation lazily, once per database instance, and pass it this database, so every DAO
 * shares one connection and one transaction state. The table SQL, the expected TableInfo in
 * onValidateSchema and the identity hash must all describe the same schema, or opening the
 * database fails validation.
 */
package com.dradaza.bible.dao.note;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDatabase_Impl extends NoteDatabase {
  // Volatile so that a DAO published by one thread inside the synchronized block is seen fully
  // built by threads that read it without the lock.
  private volatile BookMarkDao _bookMarkDao;

  private volatile BookNoteDao _bookNoteDao;

  private volatile HighlightDao _highlightDao;

  private volatile MarkReadDao _markReadDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 must equal the @Database version. The first string after the
    // delegate is the identity hash that createAllTables stores in room_master_table, and
    // RoomOpenHelper compares the stored value on open to detect a schema that does not match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookMark` (`mark_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `edition_id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `space` INTEGER NOT NULL, `content` TEXT, `addtime` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `edition_id`, `chapter`, `space`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookNote` (`note_book_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `edition_id` INTEGER NOT NULL, `notebook` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `content` TEXT, `chapter` INTEGER NOT NULL, `space` INTEGER NOT NULL, `likenum` INTEGER NOT NULL, `is_liked` INTEGER NOT NULL, `addtime` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `edition_id`, `chapter`, `space`, `notebook`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Highlight` (`highlight_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `content` TEXT, `edition_id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `space` INTEGER NOT NULL, `sentence` INTEGER NOT NULL, `color` TEXT, `addtime` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `edition_id`, `chapter`, `space`, `sentence`))");
        // MarkRead has no user_id column, and its sentence column is TEXT, while Highlight stores
        // sentence as an INTEGER that is part of its key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarkRead` (`edition_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `space` INTEGER NOT NULL, `sentence` TEXT, `addtime` INTEGER NOT NULL, PRIMARY KEY(`edition_id`, `chapter_id`, `space`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash for this schema. INSERT OR REPLACE keeps a single row
        // when tables are created again after a destructive migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aad46ca65870ee3410fd3e2f579de0bf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all four tables so that createAllTables can rebuild them. Registered callbacks are
        // then told that the data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `BookMark`");
        _db.execSQL("DROP TABLE IF EXISTS `BookNote`");
        _db.execSQL("DROP TABLE IF EXISTS `Highlight`");
        _db.execSQL("DROP TABLE IF EXISTS `MarkRead`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up before any user callback
        // runs, so a callback that queries or observes tables finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations alter tables. None of the four tables
        // shown here are FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes the name, the SQL type, whether the column is NOT NULL, its
        // 1-based position in the primary key (0 when it is not part of the key), a default value
        // and where it was defined. The map capacity matches the column count, here 8.
        final HashMap<String, TableInfo.Column> _columnsBookMark = new HashMap<String, TableInfo.Column>(8);
        _columnsBookMark.put("mark_id", new TableInfo.Column("mark_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("edition_id", new TableInfo.Column("edition_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("space", new TableInfo.Column("space", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("addtime", new TableInfo.Column("addtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookMark = new TableInfo("BookMark", _columnsBookMark, _foreignKeysBookMark, _indicesBookMark);
        // TableInfo.read gets the table's actual structure from the open database. equals compares
        // columns, foreign keys and indices with the expected structure.
        final TableInfo _existingBookMark = TableInfo.read(_db, "BookMark");
        if (! _infoBookMark.equals(_existingBookMark)) {
          // Validation stops at the first table that differs. The message contains the expected
          // and found structures for that table only, so later tables are not checked.
          return new RoomOpenHelper.ValidationResult(false, "BookMark(com.dradaza.bible.dao.note.BookMark).\n"
                  + " Expected:\n" + _infoBookMark + "\n"
                  + " Found:\n" + _existingBookMark);
        }
        final HashMap<String, TableInfo.Column> _columnsBookNote = new HashMap<String, TableInfo.Column>(12);
        _columnsBookNote.put("note_book_id", new TableInfo.Column("note_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("edition_id", new TableInfo.Column("edition_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // notebook is fifth in the key, after user_id 1, edition_id 2, chapter 3 and space 4,
        // which matches PRIMARY KEY(`user_id`, `edition_id`, `chapter`, `space`, `notebook`) in
        // createAllTables.
        _columnsBookNote.put("notebook", new TableInfo.Column("notebook", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("space", new TableInfo.Column("space", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("likenum", new TableInfo.Column("likenum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("is_liked", new TableInfo.Column("is_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("addtime", new TableInfo.Column("addtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookNote.put("isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookNote = new TableInfo("BookNote", _columnsBookNote, _foreignKeysBookNote, _indicesBookNote);
        final TableInfo _existingBookNote = TableInfo.read(_db, "BookNote");
        if (! _infoBookNote.equals(_existingBookNote)) {
          return new RoomOpenHelper.ValidationResult(false, "BookNote(com.dradaza.bible.dao.note.BookNote).\n"
                  + " Expected:\n" + _infoBookNote + "\n"
                  + " Found:\n" + _existingBookNote);
        }
        final HashMap<String, TableInfo.Column> _columnsHighlight = new HashMap<String, TableInfo.Column>(10);
        _columnsHighlight.put("highlight_id", new TableInfo.Column("highlight_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlight.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlight.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlight.put("edition_id", new TableInfo.Column("edition_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlight.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlight.put("space", new TableInfo.Column("space", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlight.put("sentence", new TableInfo.Column("sentence", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlight.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlight.put("addtime", new TableInfo.Column("addtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighlight.put("isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHighlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHighlight = new TableInfo("Highlight", _columnsHighlight, _foreignKeysHighlight, _indicesHighlight);
        final TableInfo _existingHighlight = TableInfo.read(_db, "Highlight");
        if (! _infoHighlight.equals(_existingHighlight)) {
          return new RoomOpenHelper.ValidationResult(false, "Highlight(com.dradaza.bible.dao.note.Highlight).\n"
                  + " Expected:\n" + _infoHighlight + "\n"
                  + " Found:\n" + _existingHighlight);
        }
        final HashMap<String, TableInfo.Column> _columnsMarkRead = new HashMap<String, TableInfo.Column>(5);
        // Key positions 1, 2 and 3 give edition_id, chapter_id and space the same order as
        // MarkRead's PRIMARY KEY clause. sentence and addtime use 0 because they are not key
        // columns.
        _columnsMarkRead.put("edition_id", new TableInfo.Column("edition_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkRead.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkRead.put("space", new TableInfo.Column("space", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkRead.put("sentence", new TableInfo.Column("sentence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkRead.put("addtime", new TableInfo.Column("addtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkRead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarkRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarkRead = new TableInfo("MarkRead", _columnsMarkRead, _foreignKeysMarkRead, _indicesMarkRead);
        final TableInfo _existingMarkRead = TableInfo.read(_db, "MarkRead");
        if (! _infoMarkRead.equals(_existingMarkRead)) {
          return new RoomOpenHelper.ValidationResult(false, "MarkRead(com.dradaza.bible.dao.note.MarkRead).\n"
                  + " Expected:\n" + _infoMarkRead + "\n"
                  + " Found:\n" + _existingMarkRead);
        }
        // Reached only when all four tables match their expected structure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aad46ca65870ee3410fd3e2f579de0bf", "0a4d41308973eb17f2356b17d71836e8");
    // The database file name comes from the configuration, and the callback built above handles
    // create, open and migrate events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only changes to these four tables notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookMark","BookNote","Highlight","MarkRead");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so a failure partway through rolls back every
      // table and leaves none half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BookMark`");
      _db.execSQL("DELETE FROM `BookNote`");
      _db.execSQL("DELETE FROM `Highlight`");
      _db.execSQL("DELETE FROM `MarkRead`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs after the transaction ends, so the deleted rows are written
      // into the main database file before VACUUM runs.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when a caller already holds one, VACUUM is
      // skipped and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports.
    // MarkReadDao_Impl reports an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookMarkDao.class, BookMarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookNoteDao.class, BookNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HighlightDao.class, HighlightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MarkReadDao.class, MarkReadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so moving from an older schema version depends on
    // migrations or fallback settings in the database configuration.
    return Arrays.asList();
  }

  @Override
  public BookMarkDao getBookMarDao() {
    // Double-checked locking: the unlocked read handles calls after the first, and the second null
    // check inside the lock stops two threads that both saw null from building two DAOs.
    if (_bookMarkDao != null) {
      return _bookMarkDao;
    } else {
      synchronized(this) {
        if(_bookMarkDao == null) {
          _bookMarkDao = new BookMarkDao_Impl(this);
        }
        return _bookMarkDao;
      }
    }
  }

  @Override
  public BookNoteDao getBookNoteDao() {
    if (_bookNoteDao != null) {
      return _bookNoteDao;
    } else {
      synchronized(this) {
        if(_bookNoteDao == null) {
          _bookNoteDao = new BookNoteDao_Impl(this);
        }
        return _bookNoteDao;
      }
    }
  }

  @Override
  public HighlightDao getHighlightDao() {
    if (_highlightDao != null) {
      return _highlightDao;
    } else {
      synchronized(this) {
        if(_highlightDao == null) {
          _highlightDao = new HighlightDao_Impl(this);
        }
        return _highlightDao;
      }
    }
  }

  @Override
  public MarkReadDao getMarkReadDao() {
    if (_markReadDao != null) {
      return _markReadDao;
    } else {
      synchronized(this) {
        if(_markReadDao == null) {
          // MarkReadDao_Impl builds its insertion adapter in its constructor, so that statement is
          // also created once per database instance.
          _markReadDao = new MarkReadDao_Impl(this);
        }
        return _markReadDao;
      }
    }
  }
}

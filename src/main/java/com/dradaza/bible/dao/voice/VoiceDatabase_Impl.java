/*
 * Supplies the concrete VoiceDatabase: it tells Room how to create, drop, open and validate the
 * bible_voice and bible_voice_adunlocked tables at schema version 2. It also hands out one lazily
 * created DAO of each kind. createOpenHelper wires a RoomOpenHelper delegate into the configured
 * SQLite open-helper factory. The delegate's validation compares the live tables with the expected
 * column lists. The invalidation tracker watches both tables, and clearAllTables empties them in
 * one transaction before compacting the file.
 */
package com.dradaza.bible.dao.voice;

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

public final class VoiceDatabase_Impl extends VoiceDatabase {
  /**
   * volatile so that the double-checked locking in getVoiceDao publishes a fully constructed DAO
   * to other threads.
   */
  private volatile VoiceDao _voiceDao;

  private volatile VoiceAdUnlockedDao _voiceAdUnlockedDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 2 is the schema version this code expects. The first of the two strings
    // passed at the end is the same one that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // speech_url is the sole primary key, which is what lets the DAO's INSERT OR REPLACE
        // overwrite a row and its DELETE match by URL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_voice` (`speech_url` TEXT NOT NULL, `speech_profile_id` INTEGER NOT NULL, `details_id` INTEGER NOT NULL, `profile` TEXT, `collection_name` TEXT, `total_count` TEXT, `speech_name` TEXT, `speech_type_id` INTEGER NOT NULL, `cover_small_img` TEXT, `cover_img` TEXT, `desc` TEXT, `speech_size` TEXT, `speech_during` TEXT, `is_lock` INTEGER NOT NULL, `addtime` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`speech_url`))");
        // Composite key: a row is unique for each pair of speech_type_id and speech_profile_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_voice_adunlocked` (`speech_type_id` INTEGER NOT NULL, `speech_profile_id` INTEGER NOT NULL, `addtime` INTEGER NOT NULL, PRIMARY KEY(`speech_type_id`, `speech_profile_id`))");
        // room_master_table keeps a single row holding the schema identity string; INSERT OR
        // REPLACE keeps it at that one row if creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffa16702719e0fdfb8110bcc101d35be')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both entity tables but leaves room_master_table in place. Any registered callbacks
        // then receive onDestructiveMigration with the same database.
        _db.execSQL("DROP TABLE IF EXISTS `bible_voice`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_voice_adunlocked`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered. Otherwise each one is notified
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, then the invalidation tracker is initialised on it, and
        // only then are the callbacks run, so they see a tracked, open database.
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
        // Removes FTS sync triggers before any migration runs; this schema declares no FTS tables,
        // matching the empty shadow-table map in createInvalidationTracker.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of bible_voice. Each Column gives name, type affinity, NOT NULL flag and
        // primary-key position, where 1 marks speech_url as the key and 0 means the column is not
        // part of it.
        final HashMap<String, TableInfo.Column> _columnsBibleVoice = new HashMap<String, TableInfo.Column>(16);
        _columnsBibleVoice.put("speech_url", new TableInfo.Column("speech_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("speech_profile_id", new TableInfo.Column("speech_profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("details_id", new TableInfo.Column("details_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("collection_name", new TableInfo.Column("collection_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("total_count", new TableInfo.Column("total_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("speech_name", new TableInfo.Column("speech_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("speech_type_id", new TableInfo.Column("speech_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("cover_small_img", new TableInfo.Column("cover_small_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("cover_img", new TableInfo.Column("cover_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("speech_size", new TableInfo.Column("speech_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("speech_during", new TableInfo.Column("speech_during", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("is_lock", new TableInfo.Column("is_lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("addtime", new TableInfo.Column("addtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoice.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleVoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBibleVoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBibleVoice = new TableInfo("bible_voice", _columnsBibleVoice, _foreignKeysBibleVoice, _indicesBibleVoice);
        final TableInfo _existingBibleVoice = TableInfo.read(_db, "bible_voice");
        // Any difference in columns, keys, foreign keys or indices fails validation with an
        // Expected/Found message. bible_voice is checked first, so a mismatch there returns before
        // the second table is read.
        if (! _infoBibleVoice.equals(_existingBibleVoice)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_voice(com.dradaza.bible.dao.voice.VoiceDaoModel).\n"
                  + " Expected:\n" + _infoBibleVoice + "\n"
                  + " Found:\n" + _existingBibleVoice);
        }
        final HashMap<String, TableInfo.Column> _columnsBibleVoiceAdunlocked = new HashMap<String, TableInfo.Column>(3);
        _columnsBibleVoiceAdunlocked.put("speech_type_id", new TableInfo.Column("speech_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 and 2 record the composite key order, speech_type_id then speech_profile_id,
        // matching the CREATE TABLE above.
        _columnsBibleVoiceAdunlocked.put("speech_profile_id", new TableInfo.Column("speech_profile_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVoiceAdunlocked.put("addtime", new TableInfo.Column("addtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleVoiceAdunlocked = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBibleVoiceAdunlocked = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBibleVoiceAdunlocked = new TableInfo("bible_voice_adunlocked", _columnsBibleVoiceAdunlocked, _foreignKeysBibleVoiceAdunlocked, _indicesBibleVoiceAdunlocked);
        final TableInfo _existingBibleVoiceAdunlocked = TableInfo.read(_db, "bible_voice_adunlocked");
        if (! _infoBibleVoiceAdunlocked.equals(_existingBibleVoiceAdunlocked)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_voice_adunlocked(com.dradaza.bible.dao.voice.VoiceAdUnlockedModel).\n"
                  + " Expected:\n" + _infoBibleVoiceAdunlocked + "\n"
                  + " Found:\n" + _existingBibleVoiceAdunlocked);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ffa16702719e0fdfb8110bcc101d35be", "653ad9f848cdad93db3998cbc36635b5");
    // The file name and open callback come from the configuration; the configured factory decides
    // which open-helper implementation is returned.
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
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are involved. Both table names are registered so that observers
    // are told when either table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bible_voice","bible_voice_adunlocked");
  }

  @Override
  public void clearAllTables() {
    // This does blocking disk work, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bible_voice`");
      _db.execSQL("DELETE FROM `bible_voice_adunlocked`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run after endTransaction even if a DELETE failed. VACUUM is skipped while an
      // enclosing transaction is still open, since SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, and getRequiredAutoMigrationSpecs below matches this with
    // an empty set.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface. VoiceDao needs no converters, since its getRequiredConverters
    // returns an empty list.
    _typeConvertersMap.put(VoiceDao.class, VoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoiceAdUnlockedDao.class, VoiceAdUnlockedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public VoiceDao getVoiceDao() {
    // Fast path with no locking once the DAO exists. Otherwise the null check is repeated under
    // the lock, so racing threads still create only one instance.
    if (_voiceDao != null) {
      return _voiceDao;
    } else {
      synchronized(this) {
        if(_voiceDao == null) {
          _voiceDao = new VoiceDao_Impl(this);
        }
        return _voiceDao;
      }
    }
  }

  @Override
  public VoiceAdUnlockedDao getAdUnlockedData() {
    // Same double-checked pattern as getVoiceDao, locking on the same monitor, this database
    // object.
    if (_voiceAdUnlockedDao != null) {
      return _voiceAdUnlockedDao;
    } else {
      synchronized(this) {
        if(_voiceAdUnlockedDao == null) {
          _voiceAdUnlockedDao = new VoiceAdUnlockedDao_Impl(this);
        }
        return _voiceAdUnlockedDao;
      }
    }
  }
}

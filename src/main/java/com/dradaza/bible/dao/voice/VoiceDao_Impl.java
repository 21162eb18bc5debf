/*
 * Stores and reads VoiceDaoModel rows in the bible_voice table through the RoomDatabase passed to
 * the constructor. The constructor builds two statement adapters over that database: one writes
 * all sixteen columns with INSERT OR REPLACE, and the other deletes by speech_url. The save and
 * delete methods each run their adapter inside a transaction on the database. The list query maps
 * every row back into a new model by looking up columns by name. Every method runs synchronously
 * on the calling thread.
 */
package com.dradaza.bible.dao.voice;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VoiceDao_Impl implements VoiceDao {
  /**
   * Database shared by both adapters and by the list query; every transaction and cursor below is
   * opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a model's sixteen values to the INSERT OR REPLACE statement; the same adapter object
   * serves every saveVoiceData call.
   */
  private final EntityInsertionAdapter<VoiceDaoModel> __insertionAdapterOfVoiceDaoModel;

  /**
   * Binds only the model's speech_url, so deletion matches on that column alone and ignores every
   * other field of the model.
   */
  private final EntityDeletionOrUpdateAdapter<VoiceDaoModel> __deletionAdapterOfVoiceDaoModel;

  public VoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceDaoModel = new EntityInsertionAdapter<VoiceDaoModel>(__db) {
      @Override
      public String createQuery() {
        // Because speech_url is the table's primary key, OR REPLACE means saving a model whose URL
        // is already stored overwrites that row instead of failing. The column order here fixes
        // bind positions 1 to 16 used in bind below.
        return "INSERT OR REPLACE INTO `bible_voice` (`speech_url`,`speech_profile_id`,`details_id`,`profile`,`collection_name`,`total_count`,`speech_name`,`speech_type_id`,`cover_small_img`,`cover_img`,`desc`,`speech_size`,`speech_during`,`is_lock`,`addtime`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDaoModel value) {
        // Each String getter is checked first so that a Java null becomes SQL NULL rather than a
        // bound string; the same pattern repeats for every text column below.
        if (value.getSpeech_url() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpeech_url());
        }
        // Primitive getters need no null check; speech_profile_id and details_id fill positions 2
        // and 3.
        stmt.bindLong(2, value.getSpeech_profile_id());
        stmt.bindLong(3, value.getDetails_id());
        if (value.getProfile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfile());
        }
        if (value.getCollection_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCollection_name());
        }
        if (value.getTotal_count() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotal_count());
        }
        if (value.getSpeech_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpeech_name());
        }
        stmt.bindLong(8, value.getSpeech_type_id());
        if (value.getCover_small_img() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCover_small_img());
        }
        if (value.getCover_img() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCover_img());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesc());
        }
        if (value.getSpeech_size() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSpeech_size());
        }
        if (value.getSpeech_during() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSpeech_during());
        }
        // is_lock, addtime and position are all bound as longs, but only addtime is read back with
        // getLong; the other two come back through getInt.
        stmt.bindLong(14, value.getIs_lock());
        stmt.bindLong(15, value.getAddtime());
        stmt.bindLong(16, value.getPosition());
      }
    };
    this.__deletionAdapterOfVoiceDaoModel = new EntityDeletionOrUpdateAdapter<VoiceDaoModel>(__db) {
      @Override
      public String createQuery() {
        // There is only one placeholder, so the bind method below fills just position 1. A model
        // whose speech_url matches no row deletes nothing.
        return "DELETE FROM `bible_voice` WHERE `speech_url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDaoModel value) {
        if (value.getSpeech_url() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSpeech_url());
        }
      }
    };
  }

  @Override
  public void saveVoiceData(final VoiceDaoModel voiceDaoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back; the exception still reaches the caller.
    try {
      __insertionAdapterOfVoiceDaoModel.insert(voiceDaoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delVoiceData(final VoiceDaoModel voiceDaoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the URL and executes the DELETE. The affected-row count it produces is
      // discarded here, so callers cannot tell whether a row matched.
      __deletionAdapterOfVoiceDaoModel.handle(voiceDaoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VoiceDaoModel> getAllVoicePlayList() {
    // With no WHERE or ORDER BY, every row is returned, in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM bible_voice";
    // Acquired with zero bind arguments. The pooled statement is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if any of the sixteen names is missing, so a mismatched table fails here rather than
      // yielding partly filled models.
      final int _cursorIndexOfSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_url");
      final int _cursorIndexOfSpeechProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_profile_id");
      final int _cursorIndexOfDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "details_id");
      final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
      final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_name");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfSpeechName = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_name");
      final int _cursorIndexOfSpeechTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_type_id");
      final int _cursorIndexOfCoverSmallImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_small_img");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_img");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfSpeechSize = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_size");
      final int _cursorIndexOfSpeechDuring = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_during");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lock");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<VoiceDaoModel> _result = new ArrayList<VoiceDaoModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VoiceDaoModel _item;
        _item = new VoiceDaoModel();
        final String _tmpSpeech_url;
        // Text columns are tested with isNull so SQL NULL becomes a Java null. Integer columns are
        // read directly, since the schema declares them NOT NULL.
        if (_cursor.isNull(_cursorIndexOfSpeechUrl)) {
          _tmpSpeech_url = null;
        } else {
          _tmpSpeech_url = _cursor.getString(_cursorIndexOfSpeechUrl);
        }
        _item.setSpeech_url(_tmpSpeech_url);
        final int _tmpSpeech_profile_id;
        _tmpSpeech_profile_id = _cursor.getInt(_cursorIndexOfSpeechProfileId);
        _item.setSpeech_profile_id(_tmpSpeech_profile_id);
        final int _tmpDetails_id;
        _tmpDetails_id = _cursor.getInt(_cursorIndexOfDetailsId);
        _item.setDetails_id(_tmpDetails_id);
        final String _tmpProfile;
        if (_cursor.isNull(_cursorIndexOfProfile)) {
          _tmpProfile = null;
        } else {
          _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
        }
        _item.setProfile(_tmpProfile);
        final String _tmpCollection_name;
        if (_cursor.isNull(_cursorIndexOfCollectionName)) {
          _tmpCollection_name = null;
        } else {
          _tmpCollection_name = _cursor.getString(_cursorIndexOfCollectionName);
        }
        _item.setCollection_name(_tmpCollection_name);
        final String _tmpTotal_count;
        if (_cursor.isNull(_cursorIndexOfTotalCount)) {
          _tmpTotal_count = null;
        } else {
          _tmpTotal_count = _cursor.getString(_cursorIndexOfTotalCount);
        }
        _item.setTotal_count(_tmpTotal_count);
        final String _tmpSpeech_name;
        if (_cursor.isNull(_cursorIndexOfSpeechName)) {
          _tmpSpeech_name = null;
        } else {
          _tmpSpeech_name = _cursor.getString(_cursorIndexOfSpeechName);
        }
        _item.setSpeech_name(_tmpSpeech_name);
        final int _tmpSpeech_type_id;
        _tmpSpeech_type_id = _cursor.getInt(_cursorIndexOfSpeechTypeId);
        _item.setSpeech_type_id(_tmpSpeech_type_id);
        final String _tmpCover_small_img;
        if (_cursor.isNull(_cursorIndexOfCoverSmallImg)) {
          _tmpCover_small_img = null;
        } else {
          _tmpCover_small_img = _cursor.getString(_cursorIndexOfCoverSmallImg);
        }
        _item.setCover_small_img(_tmpCover_small_img);
        final String _tmpCover_img;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCover_img = null;
        } else {
          _tmpCover_img = _cursor.getString(_cursorIndexOfCoverImg);
        }
        _item.setCover_img(_tmpCover_img);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpSpeech_size;
        if (_cursor.isNull(_cursorIndexOfSpeechSize)) {
          _tmpSpeech_size = null;
        } else {
          _tmpSpeech_size = _cursor.getString(_cursorIndexOfSpeechSize);
        }
        _item.setSpeech_size(_tmpSpeech_size);
        final String _tmpSpeech_during;
        if (_cursor.isNull(_cursorIndexOfSpeechDuring)) {
          _tmpSpeech_during = null;
        } else {
          _tmpSpeech_during = _cursor.getString(_cursorIndexOfSpeechDuring);
        }
        _item.setSpeech_during(_tmpSpeech_during);
        final int _tmpIs_lock;
        _tmpIs_lock = _cursor.getInt(_cursorIndexOfIsLock);
        _item.setIs_lock(_tmpIs_lock);
        // addtime is the only column read as a long; speech_profile_id, details_id,
        // speech_type_id, is_lock and position all use getInt.
        final long _tmpAddtime;
        _tmpAddtime = _cursor.getLong(_cursorIndexOfAddtime);
        _item.setAddtime(_tmpAddtime);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the success and the exception path, so the cursor is closed and the pooled
      // statement returned either way.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to String, int or long, so no TypeConverter class is needed.
   * VoiceDatabase_Impl.getRequiredTypeConverters collects this list under VoiceDao.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

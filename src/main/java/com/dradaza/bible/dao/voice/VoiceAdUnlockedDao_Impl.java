/*
 * Implements VoiceAdUnlockedDao on a RoomDatabase. An insertion adapter and a deletion adapter are
 * built once in the constructor and reused by the write methods, each of which runs inside its own
 * transaction. The two reads acquire a pooled query, map the cursor and release both in finally.
 * Rows are identified by the composite key of speech_type_id and speech_profile_id, which both the
 * delete and the addtime lookup use.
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

public final class VoiceAdUnlockedDao_Impl implements VoiceAdUnlockedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VoiceAdUnlockedModel> __insertionAdapterOfVoiceAdUnlockedModel;

  /**
   * The delete matches only the two key columns, so the addtime of the passed model has no effect
   * on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<VoiceAdUnlockedModel> __deletionAdapterOfVoiceAdUnlockedModel;

  public VoiceAdUnlockedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With the composite primary key, saving (3, 7, t1) and then (3, 7, t2) leaves a single row
    // for that pair whose addtime is t2.
    this.__insertionAdapterOfVoiceAdUnlockedModel = new EntityInsertionAdapter<VoiceAdUnlockedModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bible_voice_adunlocked` (`speech_type_id`,`speech_profile_id`,`addtime`) VALUES (?,?,?)";
      }

      // Indices 1 to 3 follow the column order in the INSERT text.
      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceAdUnlockedModel value) {
        stmt.bindLong(1, value.getSpeech_type_id());
        stmt.bindLong(2, value.getSpeech_profile_id());
        stmt.bindLong(3, value.getAddtime());
      }
    };
    this.__deletionAdapterOfVoiceAdUnlockedModel = new EntityDeletionOrUpdateAdapter<VoiceAdUnlockedModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bible_voice_adunlocked` WHERE `speech_type_id` = ? AND `speech_profile_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceAdUnlockedModel value) {
        stmt.bindLong(1, value.getSpeech_type_id());
        stmt.bindLong(2, value.getSpeech_profile_id());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The transaction is marked successful only after the insert returns, so a failure is rolled
   * back by endTransaction in finally. The result is the inserted row's SQLite row id.
   */
  @Override
  public long saveAdUnlockedModel(final VoiceAdUnlockedModel dayVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfVoiceAdUnlockedModel.insertAndReturnId(dayVideo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle runs the delete for the model's key pair; deleting a pair that has no row affects
   * nothing and raises no error.
   */
  @Override
  public void deleteAdUnlockedModel(final VoiceAdUnlockedModel adUnlockedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVoiceAdUnlockedModel.handle(adUnlockedModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list rather than null when the table is empty.
   */
  @Override
  public List<VoiceAdUnlockedModel> getAllAdUnlockeds() {
    final String _sql = "SELECT * FROM bible_voice_adunlocked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpeechTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_type_id");
      final int _cursorIndexOfSpeechProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_profile_id");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final List<VoiceAdUnlockedModel> _result = new ArrayList<VoiceAdUnlockedModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VoiceAdUnlockedModel _item;
        _item = new VoiceAdUnlockedModel();
        final int _tmpSpeech_type_id;
        _tmpSpeech_type_id = _cursor.getInt(_cursorIndexOfSpeechTypeId);
        _item.setSpeech_type_id(_tmpSpeech_type_id);
        final int _tmpSpeech_profile_id;
        _tmpSpeech_profile_id = _cursor.getInt(_cursorIndexOfSpeechProfileId);
        _item.setSpeech_profile_id(_tmpSpeech_profile_id);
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

  /**
   * Binds the type id at index 1 and the profile id at index 2 to match the order in the WHERE
   * clause. When the pair has no row the result is 0, which VoiceDaoManager turns into false
   * because the time elapsed since 0 far exceeds its window.
   */
  @Override
  public long getAddTime(final int speech_type_id, final int speech_profile_id) {
    final String _sql = "SELECT addtime FROM bible_voice_adunlocked WHERE speech_type_id=? AND speech_profile_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, speech_type_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, speech_profile_id);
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

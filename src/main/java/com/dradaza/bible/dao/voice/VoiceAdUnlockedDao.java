/*
 * Declares the Room queries for the bible_voice_adunlocked table, which stores one addtime per
 * pair of speech_type_id and speech_profile_id.
 */
package com.dradaza.bible.dao.voice;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VoiceAdUnlockedDao {

    /**
     * Saving a pair that already exists replaces its row, so the newer addtime wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long saveAdUnlockedModel(VoiceAdUnlockedModel dayVideo);

    @Delete
    public void deleteAdUnlockedModel(VoiceAdUnlockedModel adUnlockedModel);

    @Query("SELECT * FROM bible_voice_adunlocked")
    public List<VoiceAdUnlockedModel> getAllAdUnlockeds();

    @Query("SELECT addtime FROM bible_voice_adunlocked WHERE speech_type_id=:typeId AND speech_profile_id=:profileId LIMIT 1")
    public long getAddTime(int typeId, int profileId);
}

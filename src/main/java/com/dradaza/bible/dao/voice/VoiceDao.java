/*
 * Room DAO over bible_voice rows. Since speech_url is the primary key, saving an existing URL
 * replaces that row, and deleting matches by URL alone.
 */
package com.dradaza.bible.dao.voice;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VoiceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void saveVoiceData(VoiceDaoModel dayVideo);

    @Delete
    public void delVoiceData(VoiceDaoModel dayVideo);

    @Query("SELECT * FROM bible_voice")
    public List<VoiceDaoModel> getAllVoicePlayList();

}

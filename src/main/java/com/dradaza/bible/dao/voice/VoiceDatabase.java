/*
 * Declares a Room database at schema version 2 with two entity tables and one DAO accessor for
 * each; the constants name the database and both tables.
 */
package com.dradaza.bible.dao.voice;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {VoiceDaoModel.class, VoiceAdUnlockedModel.class}, version = 2)
public abstract class VoiceDatabase extends RoomDatabase {
    public static final String DB_NAME = "bible_voice_db";
    public static final String VOICE_ADUNLOCKED_TABLE_NAME = "bible_voice_adunlocked";
    public static final String VOICE_TABLE_NAME = "bible_voice";

    public abstract VoiceAdUnlockedDao getAdUnlockedData();

    public abstract VoiceDao getVoiceDao();
}

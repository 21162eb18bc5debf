/*
 * Room entity for bible_voice_adunlocked. The composite primary key on speech_type_id and
 * speech_profile_id allows at most one row, and so one addtime, per pair.
 */
package com.dradaza.bible.dao.voice;

import androidx.room.Entity;

@Entity(tableName = "bible_voice_adunlocked", primaryKeys = {"speech_type_id", "speech_profile_id"})
public class VoiceAdUnlockedModel {

    // Compared by VoiceDaoManager against System.currentTimeMillis, so it is expected in epoch
    // milliseconds.
    private long addtime;
    private int speech_profile_id;
    private int speech_type_id;


    public long getAddtime() {
        return addtime;
    }

    public int getSpeech_profile_id() {
        return speech_profile_id;
    }

    public int getSpeech_type_id() {
        return speech_type_id;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setSpeech_profile_id(int speech_profile_id) {
        this.speech_profile_id = speech_profile_id;
    }

    public void setSpeech_type_id(int speech_type_id) {
        this.speech_type_id = speech_type_id;
    }
}

/*
 * Room entity for the bible_voice table, holding one play-list entry per speech_url. Columns take
 * the field names unchanged because no field has a column annotation, so renaming a field renames
 * its column and needs a database migration.
 */
package com.dradaza.bible.dao.voice;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "bible_voice")
public class VoiceDaoModel {

    /**
     * Room reads and writes these private fields through the matching getters and setters. The
     * String fields may hold null, while the int and long fields default to 0.
     */
    private String collection_name;
    private String cover_img;
    private String cover_small_img;
    private String desc;
    private int details_id;
    private int is_lock;
    private int position;
    private String profile;
    private String speech_during;
    private String speech_name;
    private int speech_profile_id;
    private String speech_size;
    private int speech_type_id;

    @PrimaryKey
    @NonNull
    private String speech_url;

    private String total_count;
    /**
     * Defaults to 0 unless setAddtime is called before saving.
     */
    private long addtime;


    public long getAddtime() {
        return addtime;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getCover_small_img() {
        return cover_small_img;
    }

    public String getDesc() {
        return desc;
    }

    public int getDetails_id() {
        return details_id;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getPosition() {
        return position;
    }

    public String getProfile() {
        return profile;
    }

    public String getSpeech_during() {
        return speech_during;
    }

    public String getSpeech_name() {
        return speech_name;
    }

    public int getSpeech_profile_id() {
        return speech_profile_id;
    }

    public String getSpeech_size() {
        return speech_size;
    }

    public int getSpeech_type_id() {
        return speech_type_id;
    }

    public String getSpeech_url() {
        return speech_url;
    }

    public String getTotal_count() {
        return total_count;
    }


    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setCover_small_img(String cover_small_img) {
        this.cover_small_img = cover_small_img;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetails_id(int details_id) {
        this.details_id = details_id;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setSpeech_during(String speech_during) {
        this.speech_during = speech_during;
    }

    public void setSpeech_name(String speech_name) {
        this.speech_name = speech_name;
    }

    public void setSpeech_profile_id(int speech_profile_id) {
        this.speech_profile_id = speech_profile_id;
    }

    public void setSpeech_size(String speech_size) {
        this.speech_size = speech_size;
    }

    public void setSpeech_type_id(int speech_type_id) {
        this.speech_type_id = speech_type_id;
    }

    /**
     * Must be given a non-null URL before saveVoiceData or delVoiceData, since this field is the
     * non-null primary key that both operations match on.
     */
    public void setSpeech_url(String speech_url) {
        this.speech_url = speech_url;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }
}

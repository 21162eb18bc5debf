/*
 * Holds one speech item: profile and type ids, collection and item names, the audio URL, cover
 * images, description, size, duration and a lock flag. Getters and four setters give access to it.
 * toVoiceDaoModel copies the data into a VoiceDaoModel for storage. The SPEECH_TYPE constants name
 * speech type ids 1 to 4.
 */
package com.dradaza.bible.entity.voice;

import com.dradaza.bible.dao.voice.VoiceDaoModel;

import java.io.Serializable;

public class VoiceModel implements Serializable {
    public static final int SPEECH_TYPE_LIVOR = 3;
    public static final int SPEECH_TYPE_PASSAGES = 1;
    public static final int SPEECH_TYPE_PLAYLIST = 2;
    public static final int SPEECH_TYPE_PLAN = 4;// 计划模式


    private int speech_profile_id;
    private String profile;
    private int speech_type_id;
    private String collection_name;
    private String total_count;
    private int details_id;
    private String speech_name;
    private String speech_url;
    private String cover_small_img;
    private String cover_img;
    private String desc;
    private String speech_size;
    private String speech_during;
    private int is_lock;
    private String createdAt;
    private String updatedAt;

    public int getSpeechProfileId() {
        return speech_profile_id;
    }

    public int getSpeechTypeId() {
        return speech_type_id;
    }

    public String getCoverImg() {
        return cover_img;
    }

    public String getSpeechName() {
        return speech_name;
    }

    public int getDetailsId() {
        return details_id;
    }

    public String getCollectionName() {
        return collection_name;
    }

    public String getSpeechUrl() {
        // A missing URL comes back as an empty string, so this getter never returns null. The raw
        // field, which may be null, is what toVoiceDaoModel copies.
        if (speech_url == null) {
            return "";
        }
        return speech_url;
    }

    public String getTotalCount() {
        return total_count;
    }

    public String getSpeechDuring() {
        return speech_during;
    }

    public int getIsLock() {
        return is_lock;
    }

    /**
     * The lock flag and three ids are the only fields with setters; the rest have none.
     */
    public void setIsLock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setSpeechProfileId(int speech_profile_id) {
        this.speech_profile_id = speech_profile_id;
    }

    public void setSpeechTypeId(int speech_type_id) {
        this.speech_type_id = speech_type_id;
    }

    public void setDetailsId(int details_id) {
        this.details_id = details_id;
    }

    /**
     * 转换为存储用的模型
     */
    public VoiceDaoModel toVoiceDaoModel() {
        // Copies every field except createdAt and updatedAt into a new VoiceDaoModel. It stamps
        // addtime with the current time in milliseconds, so two conversions of the same item
        // differ in addtime.
        VoiceDaoModel voiceDaoModel = new VoiceDaoModel();
        voiceDaoModel.setSpeech_profile_id(speech_profile_id);
        voiceDaoModel.setProfile(profile);
        voiceDaoModel.setCollection_name(collection_name);
        voiceDaoModel.setTotal_count(total_count);
        voiceDaoModel.setDetails_id(details_id);
        voiceDaoModel.setSpeech_name(speech_name);
        voiceDaoModel.setSpeech_type_id(speech_type_id);
        voiceDaoModel.setSpeech_url(speech_url);
        voiceDaoModel.setCover_small_img(cover_small_img);
        voiceDaoModel.setCover_img(cover_img);
        voiceDaoModel.setDesc(desc);
        voiceDaoModel.setSpeech_size(speech_size);
        voiceDaoModel.setSpeech_during(speech_during);
        voiceDaoModel.setIs_lock(is_lock);
        voiceDaoModel.setAddtime(System.currentTimeMillis());
        return voiceDaoModel;
    }
}

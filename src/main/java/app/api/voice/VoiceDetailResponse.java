/*
 * Holds the detail payload of a voice response: a cover image, profile text and a list of voice
 * models, all read through getters.
 */
package app.api.voice;

import app.net.ApiResponse;

import com.dradaza.bible.entity.voice.VoiceModel;

import java.util.ArrayList;

public class VoiceDetailResponse extends ApiResponse<VoiceDetailResponse.VoiceDetailData> {

    public class VoiceDetailData {
        /**
         * There are no setters, and each getter returns the stored reference, which is null if it
         * was never set.
         */
        private String cover_img;
        private String profile;
        private ArrayList<VoiceModel> data;

        public String getCoverImg() {
            return cover_img;
        }

        public ArrayList<VoiceModel> getData() {
            return data;
        }

        public String getProfile() {
            return profile;
        }
    }

}

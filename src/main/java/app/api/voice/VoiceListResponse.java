/*
 * Holds the list payload of a voice response as five public lists of voice models, one for each
 * section.
 */
package app.api.voice;

import app.net.ApiResponse;

import com.dradaza.bible.entity.voice.VoiceModel;

import java.util.ArrayList;

public class VoiceListResponse extends ApiResponse<VoiceListResponse.VoiceListData> {

    public class VoiceListData {
        /**
         * A list that is never set stays null.
         */
        public ArrayList<VoiceModel> livro;
        public ArrayList<VoiceModel> passages;
        public ArrayList<VoiceModel> playlist;
        public ArrayList<VoiceModel> plan;
        public ArrayList<VoiceModel> update_list;
    }
}

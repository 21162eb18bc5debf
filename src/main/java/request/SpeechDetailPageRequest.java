/*
 * Holds the parameters for one page of speech details for a speech profile, fetched by GET from
 * /api/speech_details/%s/.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

import java.lang.reflect.Type;

import app.api.voice.VoiceDetailResponse;

public class SpeechDetailPageRequest extends RequestParams {
    @PathParam
    public int speech_profile_id;
    public int size;
    public int page;

    public SpeechDetailPageRequest() {
        super("/api/speech_details/%s/", "GET");
    }

    /**
     * Declares VoiceDetailResponse as the type the reply is read into.
     */
    @Override
    public Type getResponseType() {
        return VoiceDetailResponse.class;
    }
}

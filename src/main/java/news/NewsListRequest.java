/*
 * Describes a GET to /api/speech_profiles/homepage/ whose answer is read as a VoiceListResponse.
 */
package news;

import java.lang.reflect.Type;

import app.api.voice.VoiceListResponse;
import app.net.RequestParams;

/**
 * The voice home sections (list type 8); callers pass no second value.
 */
public class NewsListRequest extends RequestParams {

    public NewsListRequest(int listType, Object unused) {
        super("/api/speech_profiles/homepage/", "GET");
    }

    /**
     * Overridden so the answer is parsed as VoiceListResponse in place of the base request's type.
     */
    @Override
    public Type getResponseType() {
        return VoiceListResponse.class;
    }
}

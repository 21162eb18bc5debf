/*
 * Holds POST parameters for /api/voice_count/, sending a speech name and a duration stored as a
 * long.
 */
package request;

import app.net.RequestParams;

public class VoiceCountPostRequest extends RequestParams {

    public String speech_name;

    public long duration;

    public VoiceCountPostRequest() {
        super("/api/voice_count/", "POST");
    }
}

/*
 * Holds POST parameters that send a speech name to /api/voice_play_count/.
 */
package request;

import app.net.RequestParams;

public class VoicePlayCountRequest extends RequestParams {

    public String speech_name;

    public VoicePlayCountRequest() {
        super("/api/voice_play_count/", "POST");
    }
}

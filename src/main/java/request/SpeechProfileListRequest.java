/*
 * Holds GET parameters for the speech profile list; recommend_today is sent as the string "true"
 * unless it is changed.
 */
package request;

import app.net.RequestParams;

public class SpeechProfileListRequest extends RequestParams {

    public String recommend_today = "true";

    public SpeechProfileListRequest() {
        super("/api/speech_profiles/", "GET");
    }
}

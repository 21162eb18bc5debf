/*
 * Holds GET parameters for speech profiles, with a string speech type id marked @PathParam and a
 * string profile id.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

public class SpeechProfileRequest extends RequestParams {
    @PathParam
    public String speech_type_id;

    public String speech_profile_id;

    public SpeechProfileRequest() {
        super("/api/speech_profiles/%s/", "GET");
    }
}

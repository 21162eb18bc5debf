/*
 * Holds GET parameters for one page of speech profiles. The speech type id is marked @PathParam
 * and fills the single %s.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

public class SpeechProfilePageRequest extends RequestParams {
    @PathParam
    public int speech_type_id;
    public int size;
    public int page;

    public SpeechProfilePageRequest() {
        super("/api/speech_profiles/%s/", "GET");
    }
}

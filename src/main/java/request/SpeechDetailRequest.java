/*
 * Holds GET parameters for speech details on the same path as SpeechDetailPageRequest, but with
 * string ids and no paging.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

public class SpeechDetailRequest extends RequestParams {
    @PathParam
    public String speech_type_id;

    public String details_id;

    public SpeechDetailRequest() {
        super("/api/speech_details/%s/", "GET");
    }
}

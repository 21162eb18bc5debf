/*
 * Holds GET parameters for /api/voice_count/, carrying a uuid marked @PathParam.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

public class VoiceCountGetRequest extends RequestParams {
    @PathParam
    public String uuid;

    public VoiceCountGetRequest() {
        super("/api/voice_count/", "GET");
    }
}

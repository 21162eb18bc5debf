/*
 * Holds GET parameters for /api/utils/voice/, with an ab_test string, a chapter, an area_type and
 * a space.
 */
package request;

import app.net.RequestParams;

public class VoiceUtilsRequest extends RequestParams {
    public String ab_test;
    public int chapter;

    public String area_type;

    public int space;

    public VoiceUtilsRequest() {
        super("/api/utils/voice/", "GET");
    }
}

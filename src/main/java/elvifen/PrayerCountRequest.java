/*
 * GET request for a prayer count; uuid is marked @PathParam for the request path.
 */
package elvifen;

import app.net.PathParam;
import app.net.RequestParams;

public class PrayerCountRequest extends RequestParams {

    @PathParam
    public String uuid;

    public PrayerCountRequest() {
        super("/api/prayer_count/", "GET");
    }
}

/*
 * GET request on /api/moods/%s/, with mode_type_id as its only @PathParam field.
 */
package app.mood;

import app.net.PathParam;
import app.net.RequestParams;

public class MoodsByTypeRequest extends RequestParams {

    @PathParam
    public int mode_type_id;

    public MoodsByTypeRequest() {
        super("/api/moods/%s/", "GET");
    }
}

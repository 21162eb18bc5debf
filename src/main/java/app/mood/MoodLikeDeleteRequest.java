/*
 * DELETE request on /api/mood_like/%s/, with mood_like_id as its only @PathParam field.
 */
package app.mood;

import app.net.PathParam;
import app.net.RequestParams;

public class MoodLikeDeleteRequest extends RequestParams {

    @PathParam
    public int mood_like_id;

    public MoodLikeDeleteRequest() {
        super("/api/mood_like/%s/", "DELETE");
    }
}

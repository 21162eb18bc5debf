/*
 * GET request on /api/mood_grades/%s/, with user_id as its only @PathParam field.
 */
package app.mood;

import app.net.PathParam;
import app.net.RequestParams;

public class MoodGradeGetRequest extends RequestParams {
    @PathParam
    public int user_id;

    public MoodGradeGetRequest() {
        super("/api/mood_grades/%s/", "GET");
    }
}

/*
 * Parameters for a POST to /api/mood_grades/, carrying the mood, user and mode type ids.
 */
package app.mood;

import app.net.RequestParams;

public class MoodGradeCreateRequest extends RequestParams {
    public int mood_id;
    public int user_id;
    public int mode_type_id;

    public MoodGradeCreateRequest() {
        super("/api/mood_grades/", "POST");
    }
}

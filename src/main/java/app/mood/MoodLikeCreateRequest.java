/*
 * POST parameters for /api/mood_like/: the mood, user and mode type ids plus mode_type_name.
 */
package app.mood;

import app.net.RequestParams;

public class MoodLikeCreateRequest extends RequestParams {
    public int mood_id;
    public int user_id;
    public int mode_type_id;
    public String mode_type_name;

    public MoodLikeCreateRequest() {
        super("/api/mood_like/", "POST");
    }
}

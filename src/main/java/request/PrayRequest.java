/*
 * Describes a POST to /api/community_storys/pray/ that names the story and the user.
 */
package request;

import app.net.RequestParams;

/**
 * The user prays for a story.
 */
public class PrayRequest extends RequestParams {
    public int story_id;
    public int user_id;

    public PrayRequest() {
        super("/api/community_storys/pray/", "POST");
    }
}

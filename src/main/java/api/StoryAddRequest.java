/*
 * Carries a new story's title, body, shown name, tags, age and author id, sent as a POST to the
 * community stories endpoint.
 */
package api;

import app.net.RequestParams;

/**
 * Posts a story; tags are the chosen topics and age tag.
 */
public class StoryAddRequest extends RequestParams {
    public String title;
    public String content;
    public String share_name;
    public String[] tags;
    public int age;
    public int user_id;

    public StoryAddRequest() {
        super("/api/community_storys/", "POST");
    }
}

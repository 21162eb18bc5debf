/*
 * Carries the story, page, page size and user id for a GET on the community comments endpoint.
 */
package api;

import app.net.RequestParams;

/**
 * One page of a story's replies.
 */
public class CommentListRequest extends RequestParams {
    public int story_id;
    public int page;
    public int size;
    public int user_id;

    public CommentListRequest() {
        super("/api/community_comments/", "GET");
    }
}

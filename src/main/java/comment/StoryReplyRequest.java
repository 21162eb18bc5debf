/*
 * A POST request to /api/community_comments/ whose fields hold the story id, the reply text, and
 * the replying user's id and name.
 */
package comment;

import app.net.RequestParams;

/**
 * Posts a reply to a story under the given name.
 */
public class StoryReplyRequest extends RequestParams {
    public int story_id;
    public String content;
    public int user_id;
    public String user_name;

    public StoryReplyRequest() {
        super("/api/community_comments/", "POST");
    }
}

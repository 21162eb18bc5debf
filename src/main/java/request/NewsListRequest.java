/*
 * Describes a GET to /api/community_storys/ for one story, with both fields filled in by the
 * constructor.
 */
package request;

import app.bible.support.UserSession;
import app.net.PathParam;
import app.net.RequestParams;

/**
 * One community story by its id, with whether the signed-in user has prayed for it.
 */
public class NewsListRequest extends RequestParams {
    @PathParam
    public int story_id;
    public int user_id;

    public NewsListRequest(int storyId) {
        super("/api/community_storys/", "GET");
        story_id = storyId;
        // The user id is read from the session once, when the request is built; a later sign-in
        // does not change it.
        user_id = UserSession.getInstance().getUserId();
    }
}

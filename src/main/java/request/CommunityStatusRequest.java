/*
 * Describes a GET to /api/community_messages/ for one user.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * The user's community messages (replies and notices on their stories).
 */
public class CommunityStatusRequest extends RequestParams {
    @PathParam
    public int user_id;

    public CommunityStatusRequest() {
        super("/api/community_messages/", "GET");
    }
}

/*
 * Describes a GET to /api/community_storys/ for a user's stories, paged by page and size.
 */
package request;

import app.net.RequestParams;

/**
 * One page of community stories: type 1 and 3 are the two tabs, 2 the signed-in refresh;
 * newbie is the good-person flag.
 */
public class CommunityListRequest extends RequestParams {
    public int type;
    public int newbie;
    public int page;
    public int size;
    public int user_id;

    public CommunityListRequest() {
        super("/api/community_storys/", "GET");
    }
}

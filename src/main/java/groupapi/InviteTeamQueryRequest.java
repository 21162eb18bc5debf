package groupapi;

import app.net.RequestParams;

/**
 * GET to /api/invite_team/ by group_id, which is not marked as a path parameter.
 */
public class InviteTeamQueryRequest extends RequestParams {

    public InviteTeamQueryRequest() {
        super("/api/invite_team/", "GET");
    }

    public int group_id;
}

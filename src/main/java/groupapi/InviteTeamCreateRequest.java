/*
 * Describes a POST to /api/invite_team/ naming the user and the group.
 */
package groupapi;

import app.net.RequestParams;

public class InviteTeamCreateRequest extends RequestParams {

    public InviteTeamCreateRequest() {
        super("/api/invite_team/", "POST");
    }
    public int user_id;
    public int group_id;
}

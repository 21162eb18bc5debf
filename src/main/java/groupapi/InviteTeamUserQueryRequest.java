/*
 * Describes a GET to /api/invite_team/ that passes user_id as a path parameter.
 */
package groupapi;

import app.net.PathParam;
import app.net.RequestParams;

public class InviteTeamUserQueryRequest extends RequestParams {

    public InviteTeamUserQueryRequest() {
        super("/api/invite_team/", "GET");
    }

    @PathParam
    public int user_id;
}

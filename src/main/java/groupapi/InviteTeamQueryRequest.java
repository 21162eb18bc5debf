/*
 * Describes a GET to /api/invite_team/ with a group_id, whose reply is read as a GroupInfoResult.
 */
package groupapi;

import app.net.RequestParams;

import java.lang.reflect.Type;

import teamdata.GroupInfoResult;

public class InviteTeamQueryRequest extends RequestParams {

    public InviteTeamQueryRequest() {
        super("/api/invite_team/", "GET");
    }

    public int group_id;

    @Override
    public Type getResponseType() {
        return GroupInfoResult.class;
    }
}

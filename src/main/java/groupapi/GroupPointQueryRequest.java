/*
 * Builds a GET to /api/group_point/ for a group's points and declares GroupPointsResult as the
 * type the reply is read into.
 */
package groupapi;

import app.net.PathParam;
import app.net.RequestParams;

import java.lang.reflect.Type;

import teamdata.GroupPointsResult;

public class GroupPointQueryRequest extends RequestParams {

    public GroupPointQueryRequest() {
        super("/api/group_point/", "GET");
    }

    public int user_id;

    /**
     * Only group_id is marked as a path parameter; user_id is not.
     */
    @PathParam
    public int group_id;

    @Override
    public Type getResponseType() {
        return GroupPointsResult.class;
    }
}

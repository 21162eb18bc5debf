/*
 * Describes a GET to /api/group_task/ keyed by a group_id path parameter.
 */
package groupapi;

import app.net.PathParam;
import app.net.RequestParams;

public class GroupTaskRequest extends RequestParams {

    public GroupTaskRequest() {
        super("/api/group_task/", "GET");
    }

    @PathParam
    public int group_id;
}

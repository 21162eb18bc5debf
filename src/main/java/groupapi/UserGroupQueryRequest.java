/*
 * A GET request with a fixed base path in which only user_id varies, so set it before the request
 * is sent.
 */
package groupapi;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * The study group the user belongs to, keyed by user_id in the path.
 */
public class UserGroupQueryRequest extends RequestParams {
    @PathParam
    public int user_id;

    public UserGroupQueryRequest() {
        super("/api/study_group/", "GET");
    }
}

/*
 * Describes a PUT to /api/users/%s/ that sends a token string, with user_id marked as the path
 * parameter.
 */
package app.api.request;

import app.net.PathParam;
import app.net.RequestParams;

public class UserUpdateRequest extends RequestParams {

    @PathParam
    public int user_id;

    public String firebase_token;

    public UserUpdateRequest() {
        super("/api/users/%s/", "PUT");
    }

}

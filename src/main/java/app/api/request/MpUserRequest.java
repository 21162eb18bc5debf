/*
 * Describes a POST to /api/mpusers/ with an edition id and name and a user id.
 */
package app.api.request;

import app.net.RequestParams;

public class MpUserRequest extends RequestParams {

    public int edition_id;
    public String edition_name;
    public int user_id;

    public MpUserRequest() {
        super("/api/mpusers/", "POST");
    }

}

/*
 * Request parameters for a PUT on /api/verifications/%s/. The user_id field is marked @PathParam
 * for the single placeholder, and password is the other field.
 */
package api.request2;

import app.net.PathParam;
import app.net.RequestParams;

public class VerificationUpdateRequest extends RequestParams {
    @PathParam
    public int user_id;

    public String password;

    public VerificationUpdateRequest() {
        super("/api/verifications/%s/", "PUT");
    }
}

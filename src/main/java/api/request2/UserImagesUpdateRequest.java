/*
 * Request parameters for a PUT on /api/users/%s/. The user_id field is marked @PathParam for the
 * single placeholder, and images is the other field.
 */
package api.request2;

import app.net.PathParam;
import app.net.RequestParams;

public class UserImagesUpdateRequest extends RequestParams {
    @PathParam
    public int user_id;

    public String images;

    public UserImagesUpdateRequest() {
        super("/api/users/%s/", "PUT");
    }
}

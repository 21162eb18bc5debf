/*
 * Describes a POST to /api/share/ with a user id and feature, with the platform preset to Android.
 */
package app.api.request;

import app.net.RequestParams;

public class ShareRequest extends RequestParams {

    public int user_id;
    public String feature;
    public String share_platform = "Android";

    public ShareRequest() {
        super("/api/share/", "POST");
    }
}

/*
 * Describes a POST to /api/utils/complaint/ with a user id, text, target data id and complaint
 * key.
 */
package app.api.request;

import app.net.RequestParams;

public class ComplaintRequest extends RequestParams {

    public int user_id;
    public String content;
    public int target_data_id;
    public int complaint_key;

    public ComplaintRequest() {
        super("/api/utils/complaint/", "POST");
    }
}

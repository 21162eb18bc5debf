/*
 * GET parameters for /api/information/ that carry a detail id and a user id.
 */
package api.request;

import app.net.RequestParams;

public class InformationDetailRequest extends RequestParams {

    public int details_id;

    public int user_id;

    public InformationDetailRequest() {
        super("/api/information/", "GET");
    }

}

package app.network.ad;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * Describes a GET request for the status of an ad subscription.
 */
public class AdSubscriptionStatusRequest extends RequestParams {

    /**
     * This is the only field marked as a path parameter, and the path holds exactly one %s slot.
     */
    @PathParam
    public String pay_id;

    public AdSubscriptionStatusRequest() {
        super("/api/ad_sub/%s/", "GET");
    }
}

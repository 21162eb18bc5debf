package app.network.ad;

import app.net.RequestParams;

/**
 * Describes the request for an ad subscription purchase. The constructor passes the path
 * /api/ad_sub/ and the method POST to the base class.
 */
public class AdSubscriptionPurchaseRequest extends RequestParams {

    /**
     * Starts as Android for every new request.
     */
    public String platform = "Android";
    public int user_id;
    public String product_id;
    public String product_type;
    public String order_id;
    public String token;
    public String google_signature;
    public String google_originalJson;

    public AdSubscriptionPurchaseRequest() {
        super("/api/ad_sub/", "POST");
    }
}

/*
 * Describes a POST to /api/get_dynamic_links/ with a user id, feature, share link and an A/B test
 * description.
 */
package app.api.request;

import app.net.RequestParams;

public class DynamicLinkCreateRequest extends RequestParams {

    public int user_id;
    public String feature;
    public String sharelink;
    public String ab_test_desc;

    public DynamicLinkCreateRequest() {
        super("/api/get_dynamic_links/", "POST");
    }
}

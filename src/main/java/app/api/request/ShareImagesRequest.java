/*
 * Describes a GET to /api/share_imgs/ whose ab_test is "A" after construction.
 */
package app.api.request;

import app.net.RequestParams;

public class ShareImagesRequest extends RequestParams {
    public String ab_test = "A";

    public ShareImagesRequest() {
        super("/api/share_imgs/", "GET");
        ab_test = "A";
    }
}

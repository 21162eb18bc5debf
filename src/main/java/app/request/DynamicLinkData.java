/*
 * A POST to /api/dynamic_links_open/ whose two public fields, first_open and link, make up the
 * whole request.
 */
package app.request;

import app.net.RequestParams;

/**
 * Reports an opened deep link (link is Uri-encoded); first_open is 1 on the first open.
 */
public class DynamicLinkData extends RequestParams {
    public int first_open;
    public String link;

    public DynamicLinkData() {
        super("/api/dynamic_links_open/", "POST");
    }
}

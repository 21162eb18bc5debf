/*
 * A GET request whose path is fixed once by the constructor's content type.
 */
package content;

import app.net.RequestParams;

/**
 * A home page content list: 2 the voices, 3 the featured devotions.
 */
public class ContentListRequest extends RequestParams {

    /**
     * Any type other than 2 gets the featured path, so 3 is never checked as such.
     */
    public ContentListRequest(int contentType) {
        super(contentType == 2 ? "/api/homepage/voices/" : "/api/homepage/featured/", "GET");
    }
}

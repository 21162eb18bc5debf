/*
 * Describes a GET to /api/highlights/ for one user and edition, paged by page and size.
 */
package request;

import app.net.RequestParams;

/**
 * One page of the user's highlights in an edition.
 */
public class GetHighlightListRequest extends RequestParams {
    public int user_id;
    public int edition_id;
    public int page;
    public int size;

    public GetHighlightListRequest() {
        super("/api/highlights/", "GET");
    }
}

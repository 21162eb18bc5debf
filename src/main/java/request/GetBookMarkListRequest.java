/*
 * Describes a GET to /api/bookmarks/ for one user and edition, paged by page and size.
 */
package request;

import app.net.RequestParams;

/**
 * One page of the user's bookmarks in an edition.
 */
public class GetBookMarkListRequest extends RequestParams {
    public int user_id;
    public int edition_id;
    public int page;
    public int size;

    public GetBookMarkListRequest() {
        super("/api/bookmarks/", "GET");
    }
}

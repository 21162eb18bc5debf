/*
 * Describes a GET to /api/notebooks/ for one user and edition, paged by page and size.
 */
package request;

import app.net.RequestParams;

/**
 * One page of the user's notes in an edition.
 */
public class GetBookNoteListRequest extends RequestParams {
    public int user_id;
    public int edition_id;
    public int page;
    public int size;

    public GetBookNoteListRequest() {
        super("/api/notebooks/", "GET");
    }
}

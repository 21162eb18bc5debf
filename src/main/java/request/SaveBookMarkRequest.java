/*
 * Describes a POST to /api/bookmarks/ with the user, edition, chapter and space, and the
 * bookmark's content as text.
 */
package request;

import app.net.RequestParams;

/**
 * Uploads a bookmark; the answer's mark_id is the server id.
 */
public class SaveBookMarkRequest extends RequestParams {
    public int user_id;
    public int edition_id;
    public int chapter;
    public int space;
    public String content;

    public SaveBookMarkRequest() {
        super("/api/bookmarks/", "POST");
    }
}

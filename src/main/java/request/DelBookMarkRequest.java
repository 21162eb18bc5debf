/*
 * Describes a DELETE to /api/bookmarks/ that carries the bookmark's id, marked @PathParam, with
 * the owner's user and edition.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * Deletes a bookmark by its server id.
 */
public class DelBookMarkRequest extends RequestParams {
    @PathParam
    public int mark_id;
    public int user_id;
    public int edition_id;

    public DelBookMarkRequest() {
        super("/api/bookmarks/", "DELETE");
    }
}

/*
 * Describes a DELETE to /api/highlights/ that carries the highlight's id, marked @PathParam, with
 * the owner's user and edition.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * Deletes a highlight by its server id.
 */
public class DelHighlightRequest extends RequestParams {
    @PathParam
    public int highlight_id;
    public int user_id;
    public int edition_id;

    public DelHighlightRequest() {
        super("/api/highlights/", "DELETE");
    }
}

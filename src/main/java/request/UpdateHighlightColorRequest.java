/*
 * Describes a PUT to /api/highlights/ that carries the highlight id, marked @PathParam, and the
 * new color.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * Sends a highlight's new color by its server id.
 */
public class UpdateHighlightColorRequest extends RequestParams {
    @PathParam
    public int highlight_id;
    public String color;

    public UpdateHighlightColorRequest() {
        super("/api/highlights/", "PUT");
    }
}

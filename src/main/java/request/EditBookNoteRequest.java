/*
 * Describes a PUT to /api/notebooks/ that carries the note id, marked @PathParam, and the new
 * content.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * Sends a note's new text by its server id.
 */
public class EditBookNoteRequest extends RequestParams {
    @PathParam
    public int note_book_id;
    public String content;

    public EditBookNoteRequest() {
        super("/api/notebooks/", "PUT");
    }
}

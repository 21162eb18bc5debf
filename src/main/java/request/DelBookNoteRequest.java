/*
 * Describes a DELETE to /api/notebooks/ that carries the note's id, marked @PathParam, with the
 * owner's user and edition.
 */
package request;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * Deletes a note by its server id.
 */
public class DelBookNoteRequest extends RequestParams {
    @PathParam
    public int note_book_id;
    public int user_id;
    public int edition_id;

    public DelBookNoteRequest() {
        super("/api/notebooks/", "DELETE");
    }
}

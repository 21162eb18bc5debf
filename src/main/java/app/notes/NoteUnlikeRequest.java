/*
 * A DELETE to /api/note_likes/, with note_book_id marked for the path and user_id and edition_id
 * as the other fields.
 */
package app.notes;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * Takes back the user's like of a note.
 */
public class NoteUnlikeRequest extends RequestParams {
    @PathParam
    public int note_book_id;
    public int user_id;
    public int edition_id;

    public NoteUnlikeRequest() {
        super("/api/note_likes/", "DELETE");
    }
}

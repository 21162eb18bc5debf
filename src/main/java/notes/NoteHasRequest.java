/*
 * Describes a GET to /api/notes/has/ that names the user and a chapter by edition, chapter and
 * space.
 */
package notes;

import app.net.RequestParams;

/**
 * The verses of a chapter that have other users' notes.
 */
public class NoteHasRequest extends RequestParams {
    public int user_id;
    public int edition_id;
    public int chapter;
    public int space;

    public NoteHasRequest() {
        super("/api/notes/has/", "GET");
    }
}

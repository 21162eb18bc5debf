/*
 * Describes a GET to /api/notes/ whose fields name the asking user and a verse by edition,
 * chapter, space and sentence.
 */
package n2;

import app.net.RequestParams;

/**
 * Other users' public notes on one verse.
 */
public class NoteRequest extends RequestParams {
    public int user_id;
    public int edition_id;
    public int chapter;
    public int space;
    public int sentence;

    public NoteRequest() {
        super("/api/notes/", "GET");
    }
}

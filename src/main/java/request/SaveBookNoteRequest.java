/*
 * Describes a POST to /api/notebooks/ with the note's text, its quoted verses and its place by
 * edition, chapter, space and sentence.
 */
package request;

import com.dradaza.bible.entity.note.BibleOriContentBean;

import java.util.ArrayList;

import app.net.RequestParams;

/**
 * Uploads a note with the verses it quotes (notebook); the answer's note_book_id is the
 * server id.
 */
public class SaveBookNoteRequest extends RequestParams {
    public int user_id;
    public int edition_id;
    public ArrayList<BibleOriContentBean> notebook;
    /**
     * The note's privacy is sent as an int flag beside its text.
     */
    public int is_private;
    public String content;
    public int chapter;
    public int space;
    public int sentence;

    public SaveBookNoteRequest() {
        super("/api/notebooks/", "POST");
    }
}

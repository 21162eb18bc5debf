/*
 * A POST to /api/note_likes/. Its public fields carry the liker (user_id, user_name), the verse's
 * place (edition_id, note_book_id, chapter, space, sentence) and the note's author.
 */
package app.notes;

import app.net.RequestParams;

/**
 * Likes another user's note; the note's author (note_user_id, firebase_token) gets a
 * message about the verse.
 */
public class NoteLikeRequest extends RequestParams {
    public int user_id;
    public int edition_id;
    public int note_book_id;
    public int chapter;
    public String chapter_name;
    public int space;
    public int sentence;
    public String user_name;
    public String firebase_token;
    public int note_user_id;

    public NoteLikeRequest() {
        super("/api/note_likes/", "POST");
    }
}

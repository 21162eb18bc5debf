/*
 * Describes a POST to /api/highlights/ that names one verse by edition, chapter, space and
 * sentence, with its text and color sent as strings.
 */
package request;

import app.net.RequestParams;

/**
 * Uploads a highlighted verse; the answer's highlight_id is the server id.
 */
public class SaveHighlightRequest extends RequestParams {
    public int user_id;
    public int edition_id;
    public int chapter;
    public int space;
    public int sentence;
    public String content;
    public String color;

    public SaveHighlightRequest() {
        super("/api/highlights/", "POST");
    }
}

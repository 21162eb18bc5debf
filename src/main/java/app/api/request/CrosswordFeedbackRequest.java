/*
 * Describes a POST to /api/crossword_feedback/ with a crossword id and feedback text, both
 * strings.
 */
package app.api.request;

import app.net.RequestParams;

public class CrosswordFeedbackRequest extends RequestParams {


    public String cross_word_id;
    public String content;
    public CrosswordFeedbackRequest( ) {
        super("/api/crossword_feedback/", "POST");
    }
}

/*
 * A GET request to the crossword path that carries only the fixed cross_word_version field.
 */
package crosswordapi;

import app.net.RequestParams;

/**
 * The crossword content version; cross_word_version is always the string "true".
 */
public class CrossWordVersionRequest extends RequestParams {
    public String cross_word_version = "true";

    public CrossWordVersionRequest() {
        super("/api/cross_word/", "GET");
    }
}

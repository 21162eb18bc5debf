/*
 * Describes a POST to /api/searchs/ with a user id and search keywords.
 */
package app.api.request;

import app.net.RequestParams;

public class SearchRequest extends RequestParams {

    public int user_id;
    public String key_words;

    public SearchRequest() {
        super("/api/searchs/", "POST");
    }
}

/*
 * POST request to /api/read_count/ that carries chapter, space and sentence as int fields.
 */
package app.request3;

import app.net.RequestParams;

public class ReadCountPostRequest extends RequestParams {

    public int chapter;
    public int space;
    public int sentence;

    public ReadCountPostRequest() {
        super("/api/read_count/", "POST");
    }
}

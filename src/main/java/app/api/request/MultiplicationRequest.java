/*
 * Describes a GET to /api/multiplications/ carrying a single token string.
 */
package app.api.request;

import app.net.RequestParams;

public class MultiplicationRequest extends RequestParams {

    public String token;

    public MultiplicationRequest() {
        super("/api/multiplications/", "GET");
    }

}

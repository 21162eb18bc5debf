/*
 * GET request to /api/read_count/ whose uuid field is marked as a path parameter.
 */
package app.request3;

import app.net.PathParam;
import app.net.RequestParams;

public class ReadCountGetRequest extends RequestParams {

    @PathParam
    public String uuid;

    public ReadCountGetRequest() {
        super("/api/read_count/", "GET");
    }

}

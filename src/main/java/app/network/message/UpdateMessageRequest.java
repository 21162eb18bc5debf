/*
 * PUT request on the message path, with user_id marked @PathParam and edition_id as a plain field.
 */
package app.network.message;

import app.net.PathParam;
import app.net.RequestParams;

public class UpdateMessageRequest extends RequestParams {
    @PathParam
    public int user_id;
    public int edition_id;

    public UpdateMessageRequest() {
        super("/api/messages/%s/", "PUT");
    }
}

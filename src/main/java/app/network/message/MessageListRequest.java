/*
 * GET request on the message path keyed by the @PathParam user_id, carrying edition_id plus size
 * and page fields.
 */
package app.network.message;

import app.net.PathParam;
import app.net.RequestParams;

public class MessageListRequest extends RequestParams {

    @PathParam
    public int user_id;

    public int edition_id;

    public int size;

    public int page;

    public MessageListRequest() {
        super("/api/messages/%s/", "GET");
    }
}

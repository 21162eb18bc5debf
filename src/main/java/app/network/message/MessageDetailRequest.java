package app.network.message;

import app.net.PathParam;
import app.net.RequestParams;

/**
 * Same path and method as the list request, but without size and page.
 */
public class MessageDetailRequest extends RequestParams {

    @PathParam
    public int user_id;

    public int edition_id;

    public MessageDetailRequest() {
        super("/api/messages/%s/", "GET");
    }
}

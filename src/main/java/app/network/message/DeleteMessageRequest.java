/*
 * DELETE request on the message path; its %s slot pairs with the @PathParam field message_id.
 */
package app.network.message;

import app.net.PathParam;
import app.net.RequestParams;

public class DeleteMessageRequest extends RequestParams {

    @PathParam
    public int message_id;

    public DeleteMessageRequest() {
        super("/api/messages/%s/", "DELETE");
    }
}

/*
 * GET request on the message path with user_id marked @PathParam and edition_id as a plain field.
 * The response is parsed as UnreadNewsResponse.
 */
package app.network.message;

import app.net.PathParam;
import app.net.RequestParams;

import java.lang.reflect.Type;

import news.UnreadNewsResponse;

public class MessageDetailRequest extends RequestParams {

    @PathParam
    public int user_id;

    public int edition_id;

    public MessageDetailRequest() {
        super("/api/messages/%s/", "GET");
    }

    @Override
    public Type getResponseType() {
        return UnreadNewsResponse.class;
    }
}

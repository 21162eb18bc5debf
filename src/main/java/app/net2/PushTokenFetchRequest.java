/*
 * GET request to the push-token path; its %s segment pairs with user_id, the only field, which is
 * marked @PathParam.
 */
package app.net2;

import app.net.PathParam;
import app.net.RequestParams;

public class PushTokenFetchRequest extends RequestParams {
    public PushTokenFetchRequest() {
        super("/api/push_tokens/%s/", "GET");
    }

    @PathParam
    public int user_id;
}

/*
 * POST request to the push-token endpoint that carries a user's id, user name and Firebase token
 * as public fields.
 */
package app.net2;

import app.net.RequestParams;

public class PushTokenSaveRequest extends RequestParams {
    public PushTokenSaveRequest() {
        super("/api/push_tokens/", "POST");
    }

    public int user_id;
    public String firebase_token;
    public String user_name;
}

// Stand-in for the Facebook SDK's GraphRequest (not served by any registry here): a "me" request
// answers, on the main looper, the requested fields of the token's user; with no token, or an
// expired one, it answers null.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject answer = null;
        if (token != null && !token.isExpired()) {
            answer = new JSONObject();
            String fields = parameters.getString("fields");
            for (String field : fields == null ? new String[]{"id", "name"} : fields.split(",")) {
                try {
                    answer.putOpt(field.trim(), token.me.opt(field.trim()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        JSONObject result = answer;
        // Nothing is fetched over the network. With no token, or an expired one, the callback gets
        // null and a GraphResponse that carries no error, where the SDK reports one.
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(result, new GraphResponse()));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}

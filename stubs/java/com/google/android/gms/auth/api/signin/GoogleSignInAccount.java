// Stand-in for Google Sign-In's GoogleSignInAccount (not served by any registry here): a test makes
// one and hands it to GoogleSignIn; its ID token is an unsigned JWT carrying the account's claims
// (sub, email, name, picture), which the Firebase Auth stand-in reads back.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignInAccount {
    private final String idToken;

    public GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl) {
        JSONObject claims = new JSONObject();
        try {
            claims.put("sub", id).put("email", email).put("name", displayName)
                    .put("picture", photoUrl == null ? null : photoUrl.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        idToken = encode("{\"alg\":\"none\"}") + "." + encode(claims.toString()) + ".";
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public String getIdToken() {
        return idToken;
    }
}

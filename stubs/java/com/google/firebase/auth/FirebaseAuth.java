// Stand-in for Firebase Auth's FirebaseAuth (not served by any registry here): signing in with a
// Google credential reads the user from the claims of its ID token (there is no server to verify
// it); a token that cannot be read fails the sign-in.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE), StandardCharsets.UTF_8));
            String picture = claims.optString("picture", null);
            currentUser = new FirebaseUser(claims.getString("sub"), claims.optString("email", null),
                    claims.optString("name", null), picture == null ? null : Uri.parse(picture));
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("invalid credential", e));
        }
        // The task has already completed when it is returned, whereas Firebase completes it only
        // after a round trip to its servers.
        return Tasks.forResult(new AuthResult() {
        });
    }
}

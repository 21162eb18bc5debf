// Stand-in for Firebase Auth's GoogleAuthProvider (not served by any registry here).
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is dropped here, whereas Firebase keeps it in the credential.
        return new AuthCredential(idToken);
    }
}

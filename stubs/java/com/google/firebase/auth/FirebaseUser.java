// Stand-in for Firebase Auth's FirebaseUser (not served by any registry here): the signed-in user,
// as the claims of the Google ID token name it.
package com.google.firebase.auth;

import android.net.Uri;

public final class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    FirebaseUser(String uid, String email, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    /**
     * The uid here is the token's sub claim, whereas Firebase gives the user an id of its own.
     */
    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}

// Stand-in for Google Sign-In's GoogleSignInClient (not served by any registry here): its sign-in
// intent goes to no account chooser; the result is decided by GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
    }
}

/*
 * Builds the Google sign-in client and holds the Firebase auth instance for the login flow.
 * FirebaseSignInListener later reads firebaseAuth and listener from this object once a sign-in
 * completes.
 */
package app.bible.support;

import android.app.Activity;
import android.content.Context;

import bible.offline.lite.kjvbible.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

public class GoogleLoginHelper {

    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;

    public Activity activity;
    public Context context;

    /**
     * Must hold a ThirdLoginActivity.GoogleLoginFailedListener, because FirebaseSignInListener
     * casts it to that type.
     */
    public LoginListener listener;

    public interface LoginListener {

    }

    public GoogleLoginHelper(Activity activity) {
        this.activity = activity;
        this.context = activity.getBaseContext();
        // Requests an ID token for the default_web_client_id resource, plus email, id and profile,
        // so the signed-in user's email, uid, name and photo are available.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getResources().getString(R.string.default_web_client_id))
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();
        googleSignInClient = GoogleSignIn.getClient(context, gso);
        firebaseAuth = FirebaseAuth.getInstance();
    }

}

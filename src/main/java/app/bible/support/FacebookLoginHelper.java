package app.bible.support;

import android.app.Activity;
import android.os.Bundle;

import com.dradaza.bible.ui.user.ThirdLoginActivity;

import app.login.LoginResultListener;
import app.activityresult.e0_2;

/**
 * Manages the Facebook SDK login flow for ThirdLoginActivity.
 */
public class FacebookLoginHelper {
    public z0.o_2 callbackManager;
    public z0.r_2<com.facebook.login.x_2> facebookCallback;
    public LoginResultListener loginListener;
    public Activity activity;

    /**
     * loginListener is never set here. The caller must assign it before login completes, or the
     * results are dropped.
     */
    public FacebookLoginHelper(Activity activity) {
        this.activity = activity;
        callbackManager = new com.facebook.internal.d_2();
        facebookCallback = new FacebookLoginCallback(this);

        // Register the login callback with the callback manager under the login request code.
        com.facebook.login.v_2 loginManager = com.facebook.login.v_2.c();
        z0.o_2 manager = callbackManager;
        z0.r_2<com.facebook.login.x_2> callback = facebookCallback;
        // This check cannot fail as written, because the manager is always created just above.
        if (!(manager instanceof com.facebook.internal.d_2)) {
            throw new z0.u_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        com.facebook.internal.d_2 internalManager = (com.facebook.internal.d_2) manager;
        int requestCode = com.facebook.internal.d_2.c_2.Login.a();
        com.facebook.login.u_2 loginCallback = new com.facebook.login.u_2(loginManager, callback);
        // Registering under the same request code replaces any earlier callback for it.
        internalManager.a.put(requestCode, loginCallback);
    }

    public final void requestUserProfile(z0.a_2 token) {
        // Requests only the id, name, email and picture fields.
        Bundle params = z0.g_2.a("fields", "id,name,email,picture");
        e0_2.d_2 callback = (jsonObject, response) -> {
            // A null JSON result is reported as a profile failure, not as a login failure.
            if (null == jsonObject) {
                if (loginListener != null) {
                    ((ThirdLoginActivity.FacebookLoginListener) loginListener).onProfileFailed();
                }
                return;
            }
            if (loginListener != null) {
                ((ThirdLoginActivity.FacebookLoginListener) loginListener).onProfileLoaded(jsonObject);
            }
        };
        e0_2 request = e0_2.j.i(token, callback);
        request.l(params);
        request.d();
    }
}

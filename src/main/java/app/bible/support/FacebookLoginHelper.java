/*
 * Sets up Facebook login for an activity and loads the signed-in user's profile. The constructor
 * creates a CallbackManager and registers FacebookLoginCallback with it. On success that callback
 * calls requestUserProfile, whose async Graph reply goes to loginListener.
 */
package app.bible.support;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dradaza.bible.ui.user.ThirdLoginActivity;

import app.login.LoginResultListener;

/**
 * Manages the Facebook SDK login flow for ThirdLoginActivity.
 */
public class FacebookLoginHelper {
    /**
     * Login results reach the registered callback only when the activity's results are passed to
     * this manager.
     */
    public CallbackManager callbackManager;
    public FacebookCallback<LoginResult> facebookCallback;
    /**
     * Not set here; it must be assigned before results arrive, and while it is null, profile and
     * error outcomes are dropped.
     */
    public LoginResultListener loginListener;
    public Activity activity;

    public FacebookLoginHelper(Activity activity) {
        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();
        facebookCallback = new FacebookLoginCallback(this);

        // Register the login callback with the callback manager; registering again replaces any
        // earlier callback for the login.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    public final void requestUserProfile(AccessToken token) {
        Bundle params = new Bundle();
        params.putString("fields", "id,name,email,picture");
        GraphRequest.GraphJSONObjectCallback callback = (jsonObject, response) -> {
            // A null JSON object is reported as onProfileFailed; otherwise the object goes to
            // onProfileLoaded.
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
        GraphRequest request = GraphRequest.newMeRequest(token, callback);
        request.setParameters(params);
        request.executeAsync();
    }
}

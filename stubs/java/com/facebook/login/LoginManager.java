// Stand-in for the Facebook SDK's LoginManager (not served by any registry here): there is no login
// screen; a login reports, on the main looper through the registered CallbackManager, cancelled
// unless a test has handed it an account with setAccountForTest, which then becomes the current
// access token.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public final class LoginManager {
    private static final int REQUEST_CODE = 0xface;
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken account;

    private CallbackManager callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public static void setAccountForTest(AccessToken testAccount) {
        account = testAccount;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) manager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            AccessToken token = account;
            if (resultCode == Activity.RESULT_OK && token != null) {
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            } else {
                callback.onCancel();
            }
            return true;
        });
        callbackManager = manager;
    }

    /**
     * The activity and permissions are ignored in this stub; the real method opens the Facebook
     * login screen from that activity and asks for those permissions.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        CallbackManager manager = callbackManager;
        int resultCode = account != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        if (manager != null) {
            new Handler(Looper.getMainLooper()).post(() -> manager.onActivityResult(REQUEST_CODE, resultCode, null));
        }
    }
}

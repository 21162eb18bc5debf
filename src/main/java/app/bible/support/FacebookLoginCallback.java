/*
 * Routes Facebook login outcomes: success fetches the user profile through FacebookLoginHelper,
 * while errors and cancellation go to the helper's listener, which is cast to
 * ThirdLoginActivity.FacebookLoginListener.
 */
package app.bible.support;

import android.widget.Toast;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.user.ThirdLoginActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.login.LoginResultListener;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final FacebookLoginHelper loginHelper;

    public FacebookLoginCallback(FacebookLoginHelper loginHelper) {
        this.loginHelper = loginHelper;
    }

    @Override
    public void onError(FacebookException error) {
        error.printStackTrace();
        if (loginHelper.loginListener != null) {
            ((ThirdLoginActivity.FacebookLoginListener) loginHelper.loginListener).onLoginFailed();
        }
    }

    @Override
    public void onCancel() {
        // Cancellation is handled only when a listener exists and its activity is not finishing:
        // the loading dialog is dismissed, a cancel toast is shown and the activity is closed.
        if (loginHelper.loginListener != null) {
            LoginResultListener listener = loginHelper.loginListener;
            ThirdLoginActivity.FacebookLoginListener facebookListener = (ThirdLoginActivity.FacebookLoginListener) listener;
            if (!facebookListener.activity.isFinishing()) {
                facebookListener.activity.loadingDialog.dismiss();
                Toast.makeText(facebookListener.activity, R.string.cancel_button, Toast.LENGTH_SHORT).show();
                facebookListener.activity.finish();
            }
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The access token from the result authorizes the Graph profile request.
        loginHelper.requestUserProfile(loginResult.getAccessToken());
    }
}

/*
 * Handles the result of a Firebase sign-in started through GoogleLoginHelper. On failure, or when
 * there is no current user, it reports failure through the helper's listener. On success it fills
 * a UserCreateRequest from the user's profile, the device id and any stored push token, then sends
 * it through the activity's HTTP client with a ThirdLoginCallback. The helper's listener must be a
 * ThirdLoginActivity.GoogleLoginFailedListener, because it is cast to that type before use.
 */
package app.bible.support;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.dradaza.bible.FirebaseNotifyService;
import com.dradaza.bible.ui.user.ThirdLoginActivity;
import com.dradaza.bible.utils.Utils;

import api.request2.UserCreateRequest;
import account.ui.ThirdLoginCallback;

public class FirebaseSignInListener implements OnCompleteListener<AuthResult> {
    public final GoogleLoginHelper loginHelper;

    public FirebaseSignInListener(GoogleLoginHelper loginHelper){

        this.loginHelper = loginHelper;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        // A null or unsuccessful task reports failure and stops before the current user is read.
        if (task == null || !task.isSuccessful()) {
            if(loginHelper.listener != null){
                ((ThirdLoginActivity.GoogleLoginFailedListener) loginHelper.listener).onLoginFailed();
            }
            return;
        }
        FirebaseUser firebaseUser = loginHelper.firebaseAuth.getCurrentUser();
        // A successful task can still leave no current user; this is treated the same as a failed
        // sign-in.
        if (firebaseUser == null){
            if(loginHelper.listener != null){
                ((ThirdLoginActivity.GoogleLoginFailedListener) loginHelper.listener).onLoginFailed();
            }
            return;
        }
        if(loginHelper.listener != null){
            UserCreateRequest request = new UserCreateRequest();
            String token = FirebaseNotifyService.getStoredToken();
            // The push token is set only when one is stored; otherwise firebase_token keeps its
            // default.
            if (!TextUtils.isEmpty(token)) {
                request.firebase_token = token;
            }
            request.device_id = Utils.getDeviceID();
            request.email = firebaseUser.getEmail();
            // The photo URL is optional, so images stays unset for users without a profile photo.
            if (firebaseUser.getPhotoUrl() != null) {
                request.images = firebaseUser.getPhotoUrl().toString();
            }
            request.pid =  firebaseUser.getUid();
            request.remark = "google";
            request.user_name = firebaseUser.getDisplayName();
            if (loginHelper.listener != null) {
                ThirdLoginActivity.GoogleLoginFailedListener callback = (ThirdLoginActivity.GoogleLoginFailedListener) loginHelper.listener;
                // If the activity is finishing, nothing is sent and the loading dialog is left
                // alone.
                if (!callback.activity.isFinishing()) {
                    callback.activity.loadingDialog.dismiss();
                    request.login_type = "google";
                    ThirdLoginActivity activity = callback.activity;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The time just before sending is handed to ThirdLoginCallback together with
                    // the activity that owns the HTTP client.
                    activity.httpClient.requestAsync(request, new ThirdLoginCallback(activity, currentTimeMillis));
                }
            }
        }
    }
}

/*
 * Runs a Google or Facebook sign-in chosen by the loginType extra and hands the resulting profile
 * to the backend. onCreate builds the HTTP client, a non-cancelable loading dialog and both login
 * helpers, attaches the listeners, then starts the chosen flow. Facebook reuses an unexpired
 * access token or opens the Facebook login, and activity results are forwarded to the helper's
 * CallbackManager; Google opens a sign-in intent with request code 4096, whose result is exchanged
 * for a Firebase credential in onActivityResult. The failure handlers dismiss the dialog, show a
 * toast, log an event picked by the from extra and close the screen.
 */
package com.dradaza.bible.ui.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import bible.offline.lite.kjvbible.R;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

import account.ui.ThirdLoginCallback;

import app.analytics.EventTracker;
import app.bible.support.FacebookLoginHelper;
import app.bible.support.FirebaseSignInListener;
import app.bible.support.GoogleLoginHelper;
import api.request2.UserCreateRequest;
import app.net.HttpClient;
import app.share.LoadingDialog;
import app.login.LoginResultListener;

import com.dradaza.bible.FirebaseNotifyService;
import com.dradaza.bible.utils.Utils;

import org.json.JSONObject;

import java.util.Arrays;

public class ThirdLoginActivity extends FragmentActivity {

    public FacebookLoginHelper facebookLoginHelper;

    public GoogleLoginHelper googleLoginHelper;

    /**
     * Shown from onCreate until a profile is sent or a failure occurs; it is non-cancelable, so
     * only its key listener, onBackPressed and the flows close it.
     */
    public LoadingDialog loadingDialog;

    /**
     * Either google or facebook as set by the caller; any other value starts no flow and leaves
     * the dialog showing.
     */
    public String loginType;

    public HttpClient httpClient;

    /**
     * Caller tag: regist or login picks the failure event name, and any other value logs no event.
     */
    public String from;

    /**
     * Attached to the Google helper in onCreate and also called directly from onActivityResult
     * when the sign-in result cannot be used.
     */
    public final class GoogleLoginFailedListener implements GoogleLoginHelper.LoginListener {
        public final ThirdLoginActivity activity = ThirdLoginActivity.this;

        GoogleLoginFailedListener() {
        }

        public final void onLoginFailed() {
            // Does nothing once the screen is finishing, so the dialog and toast are not touched
            // after finish.
            if (ThirdLoginActivity.this.isFinishing()) {
                return;
            }
            ThirdLoginActivity.this.loadingDialog.dismiss();
            Toast.makeText(ThirdLoginActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
            if ("regist".equals(ThirdLoginActivity.this.from)) {
                EventTracker.getInstance().logEvent("Register_Failed");
            } else if ("login".equals(ThirdLoginActivity.this.from)) {
                EventTracker.getInstance().logEvent("login_Failed");
            }
            ThirdLoginActivity.this.finish();
        }
    }

    /**
     * Facebook counterpart of the Google failure listener: the same failure steps and events, and the
     * profile the Graph API answered signs in against the backend.
     */
    public final class FacebookLoginListener implements LoginResultListener {
        public final ThirdLoginActivity activity = ThirdLoginActivity.this;

        FacebookLoginListener() {
        }

        /**
         * A failed Graph profile request is handled exactly like a failed login.
         */
        public final void onProfileFailed() {
            onLoginFailed();
        }

        /**
         * The Graph "me" answer (id, name, email, picture) becomes a facebook sign-in, as the
         * Google profile does in FirebaseSignInListener.
         */
        public final void onProfileLoaded(JSONObject profile) {
            if (isFinishing()) {
                return;
            }
            UserCreateRequest request = new UserCreateRequest();
            // The stored push token is sent only when non-empty; otherwise the field stays unset.
            String token = FirebaseNotifyService.getStoredToken();
            if (!TextUtils.isEmpty(token)) {
                request.firebase_token = token;
            }
            request.device_id = Utils.getDeviceID();
            // optString with a null fallback sends email and name as null when the profile omits
            // them.
            request.email = profile.optString("email", null);
            JSONObject picture = profile.optJSONObject("picture");
            // The image URL sits at picture.data.url; a missing level at either step leaves images
            // unset.
            JSONObject pictureData = picture == null ? null : picture.optJSONObject("data");
            if (pictureData != null) {
                request.images = pictureData.optString("url", null);
            }
            // id has no fallback, so a missing id is sent as an empty string.
            request.pid = profile.optString("id");
            request.remark = "facebook";
            request.user_name = profile.optString("name", null);
            request.login_type = "facebook";
            // The dialog is dismissed before the request goes out; ThirdLoginCallback receives
            // this activity and the current time in milliseconds.
            loadingDialog.dismiss();
            httpClient.requestAsync(request, new ThirdLoginCallback(ThirdLoginActivity.this, System.currentTimeMillis()));
        }

        public final void onLoginFailed() {
            if (ThirdLoginActivity.this.isFinishing()) {
                return;
            }
            ThirdLoginActivity.this.loadingDialog.dismiss();
            Toast.makeText(ThirdLoginActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
            if ("regist".equals(ThirdLoginActivity.this.from)) {
                EventTracker.getInstance().logEvent("Register_Failed");
            } else if ("login".equals(ThirdLoginActivity.this.from)) {
                EventTracker.getInstance().logEvent("login_Failed");
            }
            ThirdLoginActivity.this.finish();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Every result is forwarded to the Facebook CallbackManager whatever its request code; a
        // null manager drops the result.
        if ("facebook".equals(this.loginType)) {
            FacebookLoginHelper facebookLoginHelper = this.facebookLoginHelper;
            CallbackManager callbackManager = facebookLoginHelper.callbackManager;
            if (callbackManager != null) {
                callbackManager.onActivityResult(i, i2, intent);
                return;
            }
            return;
        }
        if ("google".equals(this.loginType)) {
            GoogleLoginHelper googleLoginHelper = this.googleLoginHelper;
            // 4096 is the request code of the Google sign-in intent
            if (i == 4096) {
                try {
                    // getResult throws ApiException when the Google sign-in failed or was
                    // cancelled; that and any other exception here goes to the failure listener
                    // instead of signing in to Firebase.
                    AuthCredential credential = GoogleAuthProvider.getCredential(GoogleSignIn.getSignedInAccountFromIntent(intent)
                            .getResult(ApiException.class).getIdToken(), null);
                    googleLoginHelper.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new FirebaseSignInListener(googleLoginHelper));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The cast relies on onCreate having set a GoogleLoginFailedListener as the
                    // helper's listener.
                    GoogleLoginHelper.LoginListener listener = googleLoginHelper.listener;
                    if (listener != null) {
                        ((GoogleLoginFailedListener) listener).onLoginFailed();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        LoadingDialog loadingDialog = this.loadingDialog;
        // Back always closes the screen; a showing dialog is dismissed first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.loginType = getIntent().getStringExtra("loginType");
        this.from = getIntent().getStringExtra("from");
        setContentView(new FrameLayout(this));
        this.httpClient = new HttpClient(this);
        this.loadingDialog = new LoadingDialog(this);
        // Not cancelable, so pressing back goes through the key listener below, which closes the
        // dialog and the screen together.
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Back key closes the dialog and the screen
                if (i != 4) {
                    return false;
                }
                dialogInterface.dismiss();
                ThirdLoginActivity.this.finish();
                // Returning false leaves the key event unconsumed.
                return false;
            }
        });
        GoogleLoginHelper googleHelper;
        synchronized (GoogleLoginHelper.class) {
            googleHelper = new GoogleLoginHelper(this);
        }
        this.googleLoginHelper = googleHelper;
        FacebookLoginHelper facebookHelper;
        synchronized (FacebookLoginHelper.class) {
            facebookHelper = new FacebookLoginHelper(this);
        }
        this.facebookLoginHelper = facebookHelper;
        GoogleLoginHelper googleLoginHelper = this.googleLoginHelper;
        // Both listeners are attached before either flow starts, so any result the helpers report
        // finds them set.
        googleLoginHelper.listener = new GoogleLoginFailedListener();
        FacebookLoginHelper facebookLoginHelper = this.facebookLoginHelper;
        facebookLoginHelper.loginListener = new FacebookLoginListener();
        LoadingDialog loadingDialog = this.loadingDialog;
        // The flow starts only while the screen is not finishing.
        if (loadingDialog != null && !isFinishing()) {
            this.loadingDialog.show();
            if ("facebook".equals(this.loginType)) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                // An unexpired token skips the login screen and goes straight to the profile
                // request.
                if (accessToken != null && !accessToken.isExpired()) {
                    facebookLoginHelper.requestUserProfile(accessToken);
                } else if (facebookLoginHelper.activity != null) {
                    // Asks for the public profile and email permissions, whose fields
                    // onProfileLoaded reads.
                    LoginManager.getInstance().logInWithReadPermissions(facebookLoginHelper.activity, Arrays.asList("public_profile", "email"));
                }
            } else if ("google".equals(this.loginType)) {
                Intent signInIntent = googleLoginHelper.googleSignInClient.getSignInIntent();
                Activity activity = googleLoginHelper.activity;
                if (activity != null) {
                    // Must use the same 4096 code that onActivityResult checks, or the Google
                    // result is ignored.
                    activity.startActivityForResult(signInIntent, 4096);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

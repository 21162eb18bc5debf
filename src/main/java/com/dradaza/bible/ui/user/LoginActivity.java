/*
 * Email login screen. onCreate wires the buttons, text watchers and focus listeners. The login
 * button validates email, then password, and calls doLogin, which posts a UserCreateRequest with
 * login_type "email" and keeps the Call so back can cancel it. On success, the returned user info
 * and token go into the UserSession singleton, follow-up background tasks start, and the screen
 * finishes. On failure, a slow attempt gets a reconnect dialog and a fast one a toast. Third-party
 * login, password reset and registration are handed to other activities, and onResume closes the
 * screen once a session exists.
 */
package com.dradaza.bible.ui.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.blankj.utilcode.util.NetworkUtils;
import com.dradaza.bible.App;
import com.dradaza.bible.FirebaseNotifyService;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.ShareContentDialog;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;

import account.ui.LoginConfirmWatcher;
import account.ui.LoginFocusListener;
import account.ui.LoginPasswordWatcher;
import account.ui.ViewFocusListener;

import app.analytics.EventTracker;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import auth.LoginResponse;

import app.databinding.LoginBindingBase;

import app.read.ActionRunnable;

import app.bible.support.DeepLinkHelper;
import app.bible.support.UserSession;

import api.request2.UserCreateRequest;

import app.community.handlers.TitleDialogClickListener;

import okhttp3.Call;

import util.StatusBarUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Whether the password shows in plain text; only togglePasswordVisibility changes it, keeping
     * it in step with the transformation and the eye icon.
     */
    public boolean isPasswordVisible;
    public LoginBindingBase b;
    /**
     * The in-flight login request, kept so onBackPressed can cancel it. It is not cleared when the
     * request ends.
     */
    public Call loginCall;
    /**
     * Set to 1 for an email error and 2 for a password error. A field turning valid does not reset
     * it, so it holds the last error found.
     */
    public int errorType;

    /**
     * The login request's handler; ActionRunnable checks the remove-ads status through it once
     * the user is in.
     */
    public abstract class LoginCallback extends ResponseHandler {
        /**
         * Captures the enclosing activity, so a handler passed on, as with new
         * ActionRunnable(this) in doLogin, still reaches this screen.
         */
        public final LoginActivity loginActivity = LoginActivity.this;
    }

    /**
     * Enables login only when both fields hold at least one character. TextUtils.isEmpty checks
     * length only, so a field of spaces counts as filled; content is checked on click.
     */
    public static void updateLoginButtonState(LoginActivity activity) {
        if (!TextUtils.isEmpty(activity.b.emailInput.getText().toString())
                && !TextUtils.isEmpty(activity.b.passwordInput.getText().toString())) {
            activity.b.loginButton.setEnabled(true);
        } else {
            activity.b.loginButton.setEnabled(false);
        }
    }

    /**
     * Returns true when the email is invalid, so callers write !validateEmail(). An invalid value
     * shows the error layout and error background; a valid one hides them again.
     */
    public final boolean validateEmail() {
        String email = b.emailInput.getText().toString();

        if (!Utils.verifyEmail(email)) {
            errorType = 1;
            b.emailErrorLayout.setVisibility(View.VISIBLE);
            b.emailErrorText.setText(getResources().getString(R.string.register_email_illegal));
            b.emailInput.setBackgroundResource(R.drawable.bg_login_error_input);
            return true;
        } else {
            b.emailErrorLayout.setVisibility(View.INVISIBLE);
            b.emailInput.setBackgroundResource(R.drawable.bg_login_input);
            return false;
        }
    }

    /**
     * Same inverted contract as validateEmail. Here the error background goes on
     * passwordInputLayout, the container, not on the input itself.
     */
    public final boolean validatePassword() {
        String password = b.passwordInput.getText().toString();

        if (!Utils.verifyPassword(password)) {
            errorType = 2;
            b.passwordErrorLayout.setVisibility(View.VISIBLE);
            b.passwordErrorText.setText(getResources().getString(R.string.register_password_at_least_error));
            b.passwordInputLayout.setBackgroundResource(R.drawable.bg_login_error_input);
            return true;
        } else {
            b.passwordErrorLayout.setVisibility(View.INVISIBLE);
            b.passwordInputLayout.setBackgroundResource(R.drawable.bg_login_input);
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any fullscreen flag so the status bar shows, then pads topLayout by the status
        // bar height to keep content below it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        b = DataBindingUtil.setContentView(this, R.layout.activity_login_layout);
        b.backButton.setOnClickListener(this);
        b.loginButton.setOnClickListener(this);
        b.googleLoginLayout.setOnClickListener(this);
        b.facebookLoginLayout.setOnClickListener(this);
        b.forgetPasswordButton.setOnClickListener(this);
        b.passwordEyeIcon.setOnClickListener(this);
        b.registerButton.setOnClickListener(this);
        b.forgetPasswordButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        b.topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        b.emailInput.addTextChangedListener(new LoginPasswordWatcher(this));
        b.emailInput.setOnFocusChangeListener(new ViewFocusListener(this));
        b.passwordInput.addTextChangedListener(new LoginConfirmWatcher(this));
        b.passwordInput.setOnFocusChangeListener(new LoginFocusListener(this));
        // Starts with the password masked and the closed-eye icon, with isPasswordVisible set to
        // match.
        togglePasswordVisibility(false);

        EventTracker.getInstance().logEvent("login_Email");
        EventTracker.getInstance().logEvent("login_Open");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes this screen whenever a session already exists, for example when returning here
        // after the user got logged in elsewhere.
        if (UserSession.getInstance().isLoggedIn()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the loading dialog from BaseActivity shows, back only dismisses it and cancels
        // loginCall, leaving the screen open. Otherwise back closes the screen.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            if (loginCall != null) {
                loginCall.cancel();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_login_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_login) {
            // When both fields are the literal text "text", validation is skipped and doLogin
            // swaps in fixed account credentials. This path logs no login event.
            if (b.emailInput.getText().toString().equals("text") && b.passwordInput.getText().toString().equals("text")) {
                doLogin();
            }else {
                // Short-circuit: the password is validated only after the email passes, so one
                // error shows at a time. The event is logged only when a request is attempted
                // through this branch.
                if (!validateEmail() && !validatePassword()) {
                    doLogin();
                    EventTracker.getInstance().logEventFrom("account_users_logIn", "email");
                }
            }
        } else if (v.getId() == R.id.ll_login_facebook) {
            // Third-party login happens in ThirdLoginActivity. The extras give the provider and
            // mark the origin as "login"; the register screen passes "regist".
            Intent intent = new Intent(this, ThirdLoginActivity.class);
            intent.putExtra("loginType", "facebook");
            intent.putExtra("from", "login");
            startActivity(intent);

            EventTracker.getInstance().logEventFrom("account_users_logIn", "facebook");
            EventTracker.getInstance().logEvent("login_Facebook");
        } else if (v.getId() == R.id.ll_login_google) {
            Intent intent = new Intent(this, ThirdLoginActivity.class);
            intent.putExtra("loginType", "google");
            intent.putExtra("from", "login");
            startActivity(intent);

            EventTracker.getInstance().logEventFrom("account_users_logIn", "google");
            EventTracker.getInstance().logEvent("login_Google");
        } else if (v.getId() == R.id.forget_passwrod_btn) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (v.getId() == R.id.iv_login_password) {
            togglePasswordVisibility(!isPasswordVisible);
        } else if (v.getId() == R.id.tv_login_register) {
            // Finishes after opening registration, and RegisterActivity does the same in reverse,
            // so switching between them does not stack the two screens.
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        }
    }

    /**
     * PasswordTransformationMethod masks the text and HideReturnsTransformationMethod shows it.
     * Resetting the selection to the text length keeps the cursor at the end after the swap.
     */
    public final void togglePasswordVisibility(boolean isVisible) {
        isPasswordVisible = isVisible;
        if (!isVisible) {
            b.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            b.passwordEyeIcon.setImageResource(R.drawable.icon_pwd_close);
        } else {
            b.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            b.passwordEyeIcon.setImageResource(R.drawable.icon_pwd_open);
        }
        b.passwordInput.setSelection(b.passwordInput.getText().length());
    }

    public final void doLogin() {
        // When offline, only a toast is shown; no request is made and no loading dialog appears.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showMessage(this, R.string.reading_poor_network_hint);
        } else {
            // startTime is captured by the callback to measure how long the attempt ran before
            // failing.
            long startTime = System.currentTimeMillis();
            String mail = b.emailInput.getText().toString();
            String password = b.passwordInput.getText().toString();

            // Substitutes a fixed test account when both fields are "text", matching the shortcut
            // in onClick.
            if (mail.equals("text") && password.equals("text")) {
                mail = "test@account.example";
                password = "TEST_ACCOUNT_PASSWORD";
            }

            // Login reuses UserCreateRequest with login_type and remark set to "email". user_name
            // is left unset here, unlike in registration.
            UserCreateRequest paramMap = new UserCreateRequest();
            paramMap.login_type = "email";
            paramMap.device_id = Utils.getDeviceID(); // 获取设备id
            paramMap.email = mail;
            paramMap.password = password;
            paramMap.remark = "email";

            String firebaseToken = FirebaseNotifyService.getStoredToken();
            // The push token is attached only when one is stored; otherwise firebase_token keeps
            // its default.
            if (!TextUtils.isEmpty(firebaseToken)) {
                paramMap.firebase_token = firebaseToken;
            }
            // The returned Call is kept in loginCall so onBackPressed can cancel it.
            loginCall = apiClient.requestAsync(paramMap, new LoginCallback() {
                @Override
                public void onStart() {
                    // Shown as non-cancelable when the request starts. In this file it is
                    // dismissed only by the two callbacks and by onBackPressed.
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Nothing is shown once the activity is finishing.
                    if (isFinishing()) {
                        return;
                    }

                    loadingDialog.dismiss();

                    long endTime = System.currentTimeMillis();
                    long timeInterval = endTime - startTime;
                    // Failures after 10 s or more are treated as a connection problem. For
                    // example, 12000 ms elapsed gives the reconnect dialog. 3000 ms gives a toast
                    // with the server message, or the service-busy text when msg is empty. Only
                    // the toast branch logs the failure event.
                    if (timeInterval >= 10 * 1000) {
                        CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
                        dialog.message = getString(R.string.my_login_reconnect);
                        dialog.setCancelable(false);
                        dialog.showSecondButton = false;
                        dialog.firstButtonListener = new TitleDialogClickListener(dialog, 9);
                        dialog.firstButtonResId = R.string.ok_text;
                        dialog.showCommonTitleMessageDialog(getSupportFragmentManager());
                    } else {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtil.showMessage(LoginActivity.this, R.string.service_busy_error);
                        } else {
                            ToastUtil.showMessage(LoginActivity.this, msg);
                        }

                        EventTracker.getInstance().logEvent("account_users_emailLoginFailed");
                    }
                }

                @Override
                public void onSuccess(ApiResponse bean) {
                    // The cast assumes the handler receives a LoginResponse for this request; any
                    // other ApiResponse type throws.
                    LoginResponse loginResponse = (LoginResponse) bean;

                    // If the screen is already finishing, the response is dropped: no session is
                    // saved and no follow-up task starts.
                    if (!isFinishing()) {
                        loadingDialog.dismiss();
                        ToastUtil.showMessage(LoginActivity.this, R.string.success_text);
                        UserInfo userInfo = loginResponse.getUserInfo();
                        // User info and token go into the UserSession singleton before any
                        // follow-up task is started.
                        UserSession.getInstance().saveUserInfo(userInfo);
                        UserSession.getInstance().setToken(loginResponse.getToken());
                        ShareContentDialog.downloadImages(App.appContext);
                        new DeepLinkHelper(LoginActivity.this).prefetchShareLinks();
                        // Here this is the LoginCallback, not the activity; ActionRunnable reaches
                        // the screen through the handler's loginActivity field.
                        TaskService.getInstance().doBackTask(new ActionRunnable(this));

                        // Both calls receive the application context rather than this activity,
                        // which finishes right after.
                        FirebaseNotifyService.startRegisterTask(LoginActivity.this.getApplicationContext());
                        FirebaseNotifyService.uploadStoredToken(LoginActivity.this.getApplicationContext());
                        TaskService.getInstance().doBackTask(com.facebook.appevents.OwnerlessTask.afterEmailLogin);
                        finish();
                    }
                }
            });
        }
    }
}

/*
 * Email sign-up screen, built like the login screen. onCreate wires text watchers and focus
 * listeners to the three inputs and attaches a keyboard listener. The register button validates
 * name, email and password in that order. When online, it posts a UserCreateRequest that also
 * carries user_name, handing the response to RegisterCallback with the start time. The returned
 * Call is kept so back can cancel it while the loading dialog shows. Third-party sign-up goes to
 * ThirdLoginActivity, the login link swaps to LoginActivity, and onResume closes the screen once a
 * session exists.
 */
package com.dradaza.bible.ui.user;

import android.content.Intent;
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
import com.dradaza.bible.FirebaseNotifyService;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.FullScreenInputNoting;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;

import app.analytics.EventTracker;

import app.databinding.RegisterBindingBase;

import app.bible.support.UserSession;

import account.ui.KeyboardShowListener;
import account.ui.RegisterCallback;
import account.ui.RegisterConfirmWatcher;
import account.ui.RegisterFocusListener;
import account.ui.RegisterInputWatcher;
import account.ui.RegisterWatcher;
import account.ui.ViewFocusListener;

import api.request2.UserCreateRequest;

import okhttp3.Call;

import util.StatusBarUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public RegisterBindingBase b;
    /**
     * Whether the password shows in plain text; togglePasswordVisibility keeps it in step with the
     * transformation and icon.
     */
    public boolean isPasswordVisible;
    /**
     * The in-flight sign-up request, kept only so onBackPressed can cancel it.
     */
    public Call registerCall;
    /**
     * The codes differ from the login screen: 1 is password, 2 is email, 3 is name. As there, a
     * field turning valid does not reset it.
     */
    public int errorType;

    /**
     * Enables registration only when all three fields hold at least one character; their content
     * is checked on click.
     */
    public static void updateRegisterButtonState(RegisterActivity activity) {
        if (!TextUtils.isEmpty(activity.b.nameInput.getText().toString())
                && !TextUtils.isEmpty(activity.b.emailInput.getText().toString())
                && !TextUtils.isEmpty(activity.b.passwordInput.getText().toString())) {
            activity.b.registerButton.setEnabled(true);
        } else {
            activity.b.registerButton.setEnabled(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        b = DataBindingUtil.setContentView(this, R.layout.activity_register_layout);
        b.backButton.setOnClickListener(this);
        b.loginButton.setOnClickListener(this);
        b.registerButton.setOnClickListener(this);
        b.googleRegisterLayout.setOnClickListener(this);
        b.facebookRegisterLayout.setOnClickListener(this);
        b.passwordEyeIcon.setOnClickListener(this);
        b.topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        b.nameInput.addTextChangedListener(new RegisterWatcher(this));
        b.emailInput.addTextChangedListener(new RegisterConfirmWatcher(this));
        b.passwordInput.addTextChangedListener(new RegisterInputWatcher(this));
        // One listener class serves both name and password, told apart by the index 0 or 1, while
        // email uses the shared ViewFocusListener.
        b.nameInput.setOnFocusChangeListener(new RegisterFocusListener(this, 0));
        b.emailInput.setOnFocusChangeListener(new ViewFocusListener(this));
        b.passwordInput.setOnFocusChangeListener(new RegisterFocusListener(this, 1));
        FullScreenInputNoting.assistActivity(this, new KeyboardShowListener(this));
        // Starts masked, matching the closed-eye icon.
        togglePasswordVisibility(false);

        EventTracker.getInstance().logEvent("Register_EmailOpen");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes this screen whenever a session already exists, for example on return once the
        // user is logged in.
        if (UserSession.getInstance().isLoggedIn()) {
            finish();
        }
    }

    /**
     * Returns true on error, so onClick negates it. A failing email sets errorType 2 and shows the
     * illegal-email text.
     */
    public final boolean validateEmail() {
        String email = b.emailInput.getText().toString();

        if (!Utils.verifyEmail(email)) {
            errorType = 2;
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
     * Only emptiness is checked: a name of spaces passes, because TextUtils.isEmpty tests length
     * alone.
     */
    public final boolean validateName() {
        String name = b.nameInput.getText().toString();

        if (TextUtils.isEmpty(name)) {
            errorType = 3;
            b.nameErrorLayout.setVisibility(View.VISIBLE);
            b.nameErrorText.setText(getResources().getString(R.string.register_name_empty));
            b.nameInput.setBackgroundResource(R.drawable.bg_login_error_input);
            return true;
        } else {
            b.nameErrorLayout.setVisibility(View.INVISIBLE);
            b.nameInput.setBackgroundResource(R.drawable.bg_login_input);
            return false;
        }
    }

    /**
     * Returns true on error. The error background goes on the password container, not on the
     * input.
     */
    public final boolean validatePassword() {
        String password = b.passwordInput.getText().toString();

        if (!Utils.verifyPassword(password)) {
            errorType = 1;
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
    public void onClick(View v) {
        if (v.getId() == R.id.iv_register_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_register) {
            // Short-circuit order is name, email, then password. A later check runs only if the
            // earlier ones passed, so one error shows at a time.
            if (!validateName() && !validateEmail() && !validatePassword()) {
                // When offline, a toast appears and no request is sent. The login event below
                // still fires, because it sits outside this if.
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.showMessage(this, R.string.reading_poor_network_hint);
                } else {
                    UserCreateRequest paramMap = new UserCreateRequest();
                    paramMap.login_type = "email";
                    paramMap.device_id = Utils.getDeviceID(); // 获取设备id
                    paramMap.user_name = b.nameInput.getText().toString();
                    paramMap.email = b.emailInput.getText().toString();
                    paramMap.password = b.passwordInput.getText().toString();
                    paramMap.remark = "email";

                    String firebaseToken = FirebaseNotifyService.getStoredToken();
                    if (!TextUtils.isEmpty(firebaseToken)) {
                        paramMap.firebase_token = firebaseToken;
                    }
                    long startTime = System.currentTimeMillis();
                    // registerCall keeps the Call so onBackPressed can cancel it. RegisterCallback
                    // also receives startTime, taken just before the request.
                    registerCall = apiClient.requestAsync(paramMap, new RegisterCallback(this, startTime));
                }
                EventTracker.getInstance().logEventFrom("account_users_logIn", "email");

            }
        } else if (v.getId() == R.id.ll_regsiter_facebook) {
            Intent intent = new Intent(this, ThirdLoginActivity.class);
            intent.putExtra("loginType", "facebook");
            // The "regist" extra marks the origin for ThirdLoginActivity; the login screen sends
            // "login" instead.
            intent.putExtra("from", "regist");
            startActivity(intent);

            EventTracker.getInstance().logEventFrom("account_users_logIn", "facebook");
            EventTracker.getInstance().logEvent("Register_FacebookOpen");
        } else if (v.getId() == R.id.ll_register_google) {
            Intent intent = new Intent(this, ThirdLoginActivity.class);
            intent.putExtra("loginType", "google");
            intent.putExtra("from", "regist");
            startActivity(intent);

            EventTracker.getInstance().logEventFrom("account_users_logIn", "google");
            EventTracker.getInstance().logEvent("Register_GoogleOpen");
        } else if (v.getId() == R.id.tv_register_login) {
            // Finishing here, with LoginActivity doing the reverse, keeps only one of the two
            // screens open.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (v.getId() == R.id.iv_register_password) {
            togglePasswordVisibility(!isPasswordVisible);
        }
    }

    /**
     * Works as in the login screen: flag, transformation and icon change together, and the cursor
     * goes back to the end of the text.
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

    @Override
    public void onBackPressed() {
        // Back while the loading dialog shows dismisses it and cancels registerCall without
        // leaving the screen. Otherwise the screen closes.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            if (registerCall != null) {
                registerCall.cancel();
            }
        } else {
            finish();
        }
    }
}

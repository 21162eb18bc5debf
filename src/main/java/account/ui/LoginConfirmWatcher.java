package account.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.user.LoginActivity;

/**
 * Clears the password error (errorType 2) on any edit and updates the login button.
 */
public class LoginConfirmWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginConfirmWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The direct button settings below run after this call, so they decide the final state.
        LoginActivity.updateLoginButtonState(activity);
        
        if (activity.errorType == 2) {
            activity.binding.passwordErrorText.setVisibility(View.INVISIBLE);
            activity.binding.passwordLayout.setBackgroundResource(R.drawable.bg_login_input);
        }
        
        // Login is clickable only when both email and password are non-empty.
        if (!activity.binding.emailEdit.getText().toString().isEmpty() && !activity.binding.passwordEdit.getText().toString().isEmpty()) {
            activity.binding.loginButton.setBackgroundResource(R.drawable.btn_48dp_secondary);
            activity.binding.loginButton.setClickable(true);
        } else {
            activity.binding.loginButton.setBackgroundResource(R.drawable.btn_48dp_disabled);
            activity.binding.loginButton.setClickable(false);
        }
    }
}

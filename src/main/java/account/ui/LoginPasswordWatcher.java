/*
 * Reacts to edits in a LoginActivity field. After each change it refreshes the login button
 * through updateLoginButtonState. While errorType is 1 it also hides the email error text and
 * restores the email input background. It then gives the login button the enabled drawable and
 * makes it clickable only when both email and password are non-empty, and otherwise makes it
 * disabled and not clickable.
 */
package account.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.user.LoginActivity;

public class LoginPasswordWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginPasswordWatcher(LoginActivity activity) {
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
        LoginActivity.updateLoginButtonState(activity);
        
        if (activity.errorType == 1) {
            activity.b.emailErrorText.setVisibility(View.INVISIBLE);
            activity.b.emailInput.setBackgroundResource(R.drawable.bg_login_input);
        }
        
        if (!activity.b.emailInput.getText().toString().isEmpty() && !activity.b.passwordInput.getText().toString().isEmpty()) {
            activity.b.loginButton.setBackgroundResource(R.drawable.btn_48dp_secondary);
            activity.b.loginButton.setClickable(true);
        } else {
            activity.b.loginButton.setBackgroundResource(R.drawable.btn_48dp_disabled);
            activity.b.loginButton.setClickable(false);
        }
    }
}

/*
 * Reacts to edits in a LoginActivity field. After each change it refreshes the login button
 * through updateLoginButtonState, clears the password error display while errorType is 2, and then
 * enables the login button only when both the email and password inputs hold text.
 */
package account.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.user.LoginActivity;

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
        LoginActivity.updateLoginButtonState(activity);
        
        // Only errorType 2 is cleared by this watcher, and other error displays stay as they are
        // on this edit.
        if (activity.errorType == 2) {
            activity.b.passwordErrorText.setVisibility(View.INVISIBLE);
            activity.b.passwordInputLayout.setBackgroundResource(R.drawable.bg_login_input);
        }
        
        // Empty means zero characters here, so input made only of spaces still enables the button.
        if (!activity.b.emailInput.getText().toString().isEmpty() && !activity.b.passwordInput.getText().toString().isEmpty()) {
            activity.b.loginButton.setBackgroundResource(R.drawable.btn_48dp_secondary);
            activity.b.loginButton.setClickable(true);
        } else {
            activity.b.loginButton.setBackgroundResource(R.drawable.btn_48dp_disabled);
            activity.b.loginButton.setClickable(false);
        }
    }
}

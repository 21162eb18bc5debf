/*
 * Calls LoginActivity.validatePassword only when the watched view loses focus. Gaining focus does
 * nothing, so validation does not run while the user is typing.
 */
package account.ui;

import android.view.View;

import com.dradaza.bible.ui.user.LoginActivity;

public class LoginFocusListener implements View.OnFocusChangeListener {

    public final LoginActivity activity;

    public LoginFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.validatePassword();
        }
    }
}

package account.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.user.RegisterActivity;

import java.util.Objects;

/**
 * Refreshes the register form after every edit of the password. It clears a pending password
 * error, then enables the register button only while the email, name and password fields are
 * all non-empty.
 */
public class RegisterInputWatcher implements TextWatcher {

    public final RegisterActivity activity;

    public RegisterInputWatcher(RegisterActivity activity) {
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
        RegisterActivity.updateRegisterButtonState(activity);
        // While errorType is 1, any edit restores the password field's normal background and hides
        // its error text.
        if (activity.errorType == 1) {
            activity.b.passwordInputLayout.setBackgroundResource(R.drawable.bg_login_input);
            activity.b.passwordErrorText.setVisibility(View.INVISIBLE);
        }

        // requireNonNull throws if a field returns null text. Whitespace-only input counts as
        // non-empty.
        if (!Objects.requireNonNull(activity.b.emailInput.getText()).toString().isEmpty() &&
                !Objects.requireNonNull(activity.b.nameInput.getText()).toString().isEmpty() &&
                !Objects.requireNonNull(activity.b.passwordInput.getText()).toString().isEmpty()) {
            activity.b.registerButton.setBackgroundResource(R.drawable.btn_48dp_secondary);
            activity.b.registerButton.setClickable(true);
        } else {
            activity.b.registerButton.setBackgroundResource(R.drawable.btn_48dp_disabled);
            activity.b.registerButton.setClickable(false);
        }
    }
}

/*
 * Keeps RegisterActivity's register button and email error display in step with edits. Each change
 * first calls updateRegisterButtonState. It then hides the email error and restores the email
 * background only while errorType is 2. Last, it sets the button's drawable and clickability from
 * the three inputs.
 */
package account.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.user.RegisterActivity;

/**
 * Watches the email: clears the email error (errorType 2) on any edit and updates the register button.
 */
public class RegisterConfirmWatcher implements TextWatcher {
    public final RegisterActivity activity;

    public RegisterConfirmWatcher(RegisterActivity activity) {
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
        
        if (activity.errorType == 2) {
            activity.b.emailInput.setBackgroundResource(R.drawable.bg_login_input);
            activity.b.emailErrorText.setVisibility(View.INVISIBLE);
        }
        
        // Any one of password, name or email being empty disables the button. For example, a
        // filled name and email with an empty password gives the disabled drawable and no clicks.
        // Whitespace counts as content.
        if (activity.b.passwordInput.getText().toString().isEmpty() || activity.b.nameInput.getText().toString().isEmpty() || activity.b.emailInput.getText().toString().isEmpty()) {
            activity.b.registerButton.setBackgroundResource(R.drawable.btn_48dp_disabled);
            activity.b.registerButton.setClickable(false);
        } else {
            activity.b.registerButton.setBackgroundResource(R.drawable.btn_48dp_secondary);
            activity.b.registerButton.setClickable(true);
        }
    }
}

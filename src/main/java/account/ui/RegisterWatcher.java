package account.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.user.RegisterActivity;

/**
 * Clears the password error (errorType 3) on any edit and updates the register button.
 */
public class RegisterWatcher implements TextWatcher {
    public final RegisterActivity activity;

    public RegisterWatcher(RegisterActivity activity) {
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
        RegisterActivity.updateRegisterButtonState(activity);
        
        if (activity.errorType == 3) {
            activity.binding.passwordErrorText.setVisibility(View.INVISIBLE);
            activity.binding.passwordEdit.setBackgroundResource(R.drawable.bg_login_input);
        }
        
        // Register is clickable only when password, confirmation and email are all non-empty.
        if (activity.binding.passwordEdit.getText().toString().isEmpty() || activity.binding.confirmPasswordEdit.getText().toString().isEmpty() || activity.binding.emailEdit.getText().toString().isEmpty()) {
            activity.binding.registerButton.setBackgroundResource(R.drawable.btn_48dp_disabled);
            activity.binding.registerButton.setClickable(false);
        } else {
            activity.binding.registerButton.setBackgroundResource(R.drawable.btn_48dp_secondary);
            activity.binding.registerButton.setClickable(true);
        }
    }
}

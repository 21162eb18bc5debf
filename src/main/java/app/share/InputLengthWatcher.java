/*
 * Enables the VoiceFeedbackDialog's submit button only while the input holds at least 10
 * characters, and swaps its background between enabled and disabled drawables to match.
 */
package app.share;

import android.text.Editable;
import android.text.TextWatcher;

import bible.offline.lite.kjvbible.R;

public class InputLengthWatcher implements TextWatcher {
    public final VoiceFeedbackDialog dialog;

    public InputLengthWatcher(VoiceFeedbackDialog feedbackDialog) {
        dialog = feedbackDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so 10 characters enable the button and deleting back to 9
        // disables it again.
        if (s.toString().length() >= 10) {
            dialog.binding.submitButton.setEnabled(true);
            dialog.binding.submitButton.setBackgroundResource(R.drawable.btn_dialog_bottom_enable);
        } else {
            dialog.binding.submitButton.setEnabled(false);
            dialog.binding.submitButton.setBackgroundResource(R.drawable.btn_dialog_bottom_disable);
        }
    }
}

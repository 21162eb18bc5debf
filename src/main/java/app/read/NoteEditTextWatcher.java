/*
 * Enables the note editor's subtitleText view once the text is long enough, and swaps its
 * background to match the enabled state.
 */
package app.read;

import android.text.Editable;
import android.text.TextWatcher;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.read.NoteEditActivity;

public class NoteEditTextWatcher implements TextWatcher {

    public final NoteEditActivity activity;

    public NoteEditTextWatcher(NoteEditActivity activity) {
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
        // The required length depends on isPrivate: 0 needs at least 20 characters, 1 needs 10,
        // and any other value or null text keeps it disabled. Example: 15 characters enable it
        // only when isPrivate is 1.
        boolean enabled = (s != null && activity.isPrivate == 0 && s.toString().length() >= 20) || (s != null && activity.isPrivate == 1 && s.toString().length() >= 10);
        activity.binding.subtitleText.setEnabled(enabled);
        if (activity.binding.subtitleText.isEnabled()) {
            activity.binding.subtitleText.setBackgroundResource(R.drawable.btn_36dp_secondary);
        } else {
            activity.binding.subtitleText.setBackgroundResource(R.drawable.btn_36dp_disabled);
        }
    }
}

/*
 * Non-cancelable full-screen dialog where the user types voice feedback. Taps on backIcon and
 * submitButton go to onClick: a view with id close_btn dismisses the dialog, and confirm_btn sends
 * a FeedbackRequest of type "voice" through a new HttpClient. VoiceFeedbackCallback then runs the
 * loading dialog, the toasts and the final dismiss. InputLengthWatcher observes queryInput.
 */
package app.share;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.api.request.FeedbackRequest;
import app.bible.support.UserSession;
import app.databinding.SearchBarBinding;
import app.net.HttpClient;

import bible.offline.lite.kjvbible.R;

public class VoiceFeedbackDialog extends Dialog implements View.OnClickListener {

    public SearchBarBinding binding;

    public LoadingDialog feedbackManager;

    public VoiceFeedbackDialog(@NonNull Context context) {
        super(context, R.style.dialog_fullscreen);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        setContentView((binding = DataBindingUtil.inflate(inflater, R.layout.dialog_voice_feedback_layout, null, false))
                .getRoot());
        setCancelable(false);
        feedbackManager = new LoadingDialog(getContext());
        binding.backIcon.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.queryInput.addTextChangedListener(new InputLengthWatcher(this));
    }


    @Override
    public void onClick(View view) {
        // Views are told apart by id; a view with neither id does nothing.
        if (view.getId() == R.id.close_btn) {
            dismiss();
            return;
        }

        if (view.getId() == R.id.confirm_btn) {
            FeedbackRequest params = new FeedbackRequest();
            params.user_id = UserSession.getInstance().getUserId();
            // Content is whatever queryInput holds at tap time; an empty field is sent as an empty
            // string.
            params.content = binding.queryInput.getText().toString();
            params.type = "voice";
            HttpClient apiClient = new HttpClient(getContext());
            // Each confirm tap builds a new HttpClient and callback, so repeated taps send
            // repeated requests.
            apiClient.requestAsync(params, new VoiceFeedbackCallback(this));
        }
    }
}

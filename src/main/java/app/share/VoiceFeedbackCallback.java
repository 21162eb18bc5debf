/*
 * Response handler for the voice feedback request. onStart shows the dialog's loading dialog. On
 * success it hides that dialog, toasts thanks and dismisses the feedback dialog. On failure it
 * hides the loading dialog and toasts a busy error, and the feedback dialog stays open with its
 * text.
 */
package app.share;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.utils.ToastUtil;

public class VoiceFeedbackCallback extends ResponseHandler<ApiResponse> {

    public final VoiceFeedbackDialog dialog;

    public VoiceFeedbackCallback(VoiceFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.feedbackManager.show();
    }

    @Override
    public void onSuccess(ApiResponse data) {
        // A null context ends the callback early, before the loading dialog or a toast is touched.
        if (dialog.getContext() == null) {
            return;
        }
        dialog.feedbackManager.dismiss();
        ToastUtil.showMessage(dialog.getContext(), R.string.audio_thank_you_for_your_feedback);
        dialog.dismiss();
    }

    @Override
    public void onFailure(int code, String msg) {
        if (dialog.getContext() == null) {
            return;
        }
        dialog.feedbackManager.dismiss();
        ToastUtil.showMessage(dialog.getContext(), R.string.service_busy_error);
    }
}

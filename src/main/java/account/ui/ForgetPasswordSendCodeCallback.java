/*
 * Handles the server reply to the send-code step of ForgetPasswordActivity. On success it moves
 * the screen to its next stage: it adjusts the image layout, shows the button layout, hides the
 * section layout and sets the hint text to the confirm string. On failure it shows the server
 * message, or a service-busy fallback when that message is empty. A non-cancelable loading dialog
 * covers the request from onStart to onFinish.
 */
package account.ui;

import android.text.TextUtils;
import android.view.View;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.user.ForgetPasswordActivity;

public class ForgetPasswordSendCodeCallback extends ResponseHandler<ApiResponse> {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordSendCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(ApiResponse response) {
        if (activity.isFinishing()) return;
        
        activity.adjustImageLayout();
        activity.b.buttonLayout.setVisibility(View.VISIBLE);
        activity.b.sectionLayout.setVisibility(View.GONE);
        activity.b.hintText.setText(activity.getString(R.string.confirm_button));
    }

    @Override public void onFailure(int errorCode, String message) {
        if (activity.isFinishing()) return;

        if (TextUtils.isEmpty(message)) {
            message = activity.getString(R.string.service_busy_error);
        }
        
        ForgetPasswordActivity.showEmailError(activity, message);
    }

    @Override public void onStart() {
        super.onStart();
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
    }

    @Override public void onFinish() {
        super.onFinish();
        if (activity.isFinishing()) return;
        activity.loadingDialog.dismiss();
    }
}

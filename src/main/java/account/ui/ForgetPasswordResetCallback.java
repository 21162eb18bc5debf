/*
 * Handles the server reply to a password reset from ForgetPasswordActivity. Success shows a toast
 * and closes the activity, and failure shows the server message through showEmailError. onStart
 * shows a non-cancelable loading dialog, and onFinish dismisses it unless the activity is already
 * finishing.
 */
package account.ui;

import android.text.TextUtils;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.user.ForgetPasswordActivity;
import com.dradaza.bible.utils.ToastUtil;

public class ForgetPasswordResetCallback extends ResponseHandler<ApiResponse> {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordResetCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(ApiResponse response) {
        ToastUtil.showMessage(activity.currentActivity, R.string.success_text);
        activity.finish();
    }

    @Override public void onFailure(int errorCode, String message) {
        if (activity.isFinishing()) return;
        
        // A null or empty message falls back to the service-busy string, so the error line never
        // shows blank.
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

/*
 * Handles the server reply to a forgot-password code request made from ForgetPasswordActivity. It
 * writes the returned user id into the activity and drives the activity's loading dialog and
 * counter text. onStart shows a non-cancelable dialog and onFinish dismisses it, and both outcomes
 * report errors through the activity's showEmailError. A success that leaves a positive user id
 * locks the counter text, and a delayed main-thread task unlocks it later.
 */
package account.ui;

import android.text.TextUtils;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.ui.user.ForgetPasswordActivity;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.ToastUtil;

public class ForgetPasswordCodeCallback extends ResponseHandler<ApiResponse<UserInfo>> {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(ApiResponse<UserInfo> response) {
        if (activity.isFinishing()) return;
        
        // When data is null, userId keeps whatever value the activity already held before this
        // reply, and that value decides the branch below.
        if (response.getData() != null) {
            activity.userId = response.getData().getUserId();
        }
        
        if (activity.userId > 0) {
            ToastUtil.showMessage(activity.currentActivity, R.string.success_text);
            activity.b.counterText.setTextColor(activity.getResources().getColor(R.color.color_b2acb0));
            activity.b.counterText.setEnabled(false);
            // Records when the code was sent. The delay below is 60 * 1000L, which is 60,000 ms,
            // before the counter can be used again.
            activity.lastSendTime = System.currentTimeMillis();
            
            TaskService.getInstance().runInMainThreadDelay(new Runnable() {
                @Override public void run() {
                    // The delayed task does nothing when the activity is finishing or paused at
                    // that moment, so the counter stays disabled and grey.
                    if (!activity.isFinishing() && !activity.paused) {
                        activity.b.counterText.setTextColor(activity.getResources().getColor(R.color.color_675860));
                        activity.b.counterText.setEnabled(true);
                    }
                }
            }, 60 * 1000L);
        } else {
            ForgetPasswordActivity.showEmailError(activity, activity.getString(R.string.service_busy_error));
        }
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

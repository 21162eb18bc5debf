/*
 * Handles the response to the email registration request for RegisterActivity. onStart shows a
 * loading dialog that cannot be cancelled, and onFailure and onSuccess each dismiss it unless the
 * activity is already finishing. A failure more than 12 seconds after startTime gets a reconnect
 * dialog, and a faster one gets a toast. On success the session is stored, follow-up work is
 * started and the screen is closed.
 */
package account.ui;

import android.text.TextUtils;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.App;
import com.dradaza.bible.FirebaseNotifyService;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.ShareContentDialog;
import com.dradaza.bible.ui.user.RegisterActivity;
import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;

import app.analytics.EventTracker;
import auth.LoginResponse;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.bible.support.DeepLinkHelper;
import app.bible.support.UserSession;

public class RegisterCallback extends ResponseHandler {

    public final RegisterActivity activity;
    /**
     * Milliseconds from System.currentTimeMillis when the request began; only onFailure reads it.
     */
    public final long startTime;

    public RegisterCallback(RegisterActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
    }

    @Override
    public void onFailure(int code, String msg) {
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingDialog.dismiss();
        // Example: a request started at 1000 ms that fails at 14000 ms gives 13000 > 12000. The
        // reconnect dialog is shown and the method returns, so neither the toast nor the failure
        // event happens.
        if (System.currentTimeMillis() - startTime > 12000L) {
            CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
            dialog.message = activity.getString(R.string.my_login_reconnect);
            dialog.setCancelable(false);
            dialog.showSecondButton = false;
            CommonDialogDismissListener listener = new CommonDialogDismissListener(dialog, 11);
            dialog.firstButtonResId = R.string.ok_text;
            dialog.firstButtonListener = listener;
            dialog.showCommonTitleMessageDialog(activity.getSupportFragmentManager());
            return;
        }
        // A null or empty server message falls back to the generic busy text.
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showMessage(activity, R.string.service_busy_error);
        } else {
            ToastUtil.showMessage(activity, msg);
        }
        EventTracker.getInstance().logEvent("account_users_emailRegisterFailed");
    }

    @Override
    public void onSuccess(ApiResponse res) {
        LoginResponse session = (LoginResponse) res;
        if (activity.isFinishing())
            return;
        activity.loadingDialog.dismiss();
        ToastUtil.showMessage(activity, R.string.success_text);
        UserInfo userInfo = session.getUserInfo();
        // The user is saved as JSON under "user_info" and is also set on UserSession together with
        // the token. This happens before any follow-up task starts.
        SPUtil.getInstant().save("user_info", Utils.objectToJson(userInfo));
        UserSession.getInstance().setUserInfo(userInfo);
        UserSession.getInstance().setToken(session.getToken());
        EventTracker.getInstance().logEvent("account_users_registerSuccess");
        ShareContentDialog.downloadImages(App.instance);
        new DeepLinkHelper(activity).prefetchShareLinks();
        TaskService.getInstance().doBackTask(new androidx.appcompat.widget.OwnerTask(this));
        FirebaseNotifyService.startRegisterTask(activity.getApplicationContext());
        FirebaseNotifyService.uploadStoredToken(activity.getApplicationContext());
        TaskService.getInstance().doBackTask(com.facebook.appevents.NoteSyncTask.afterRegister);
        // The activity is finished last, after every follow-up call has been started.
        activity.finish();
    }


}

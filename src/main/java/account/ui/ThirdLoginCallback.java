/*
 * Handles the response to a third-party login or registration started from ThirdLoginActivity.
 * onStart shows the loading dialog. onFinish dismisses it and closes the activity, so onFailure
 * and onSuccess do neither. A failure more than 12 seconds after startTime gets a reconnect
 * dialog, and other failures get a toast. On success the session is stored and follow-up work is
 * started. The activity's from field chooses which analytics events are logged.
 */
package account.ui;

import android.text.TextUtils;
import android.widget.Toast;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.App;
import com.dradaza.bible.FirebaseNotifyService;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.ShareContentDialog;
import com.dradaza.bible.ui.user.ThirdLoginActivity;
import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;

import app.analytics.EventTracker;
import auth.LoginResponse;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.bible.support.DeepLinkHelper;
import app.bible.support.UserSession;

public class ThirdLoginCallback extends ResponseHandler {

    public final ThirdLoginActivity activity;
    /**
     * Milliseconds from System.currentTimeMillis at the start of the request; only onFailure reads
     * it.
     */
    public final long startTime;

    public ThirdLoginCallback(ThirdLoginActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }

    @Override
    public void onFailure(int code, String msg) {
        if (activity.isFinishing())
            return;
        // Example: a request started at 0 that fails at 12001 ms shows the reconnect dialog and
        // returns. A failure at exactly 12000 ms takes the toast path because the comparison is
        // strict.
        if (System.currentTimeMillis() - startTime > 12000L) {
            CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
            dialog.message = activity.getString(R.string.my_login_reconnect);
            dialog.setCancelable(false);
            dialog.showSecondButton = false;
            // The dialog cannot be cancelled, so its single OK button is the only way to close it.
            CommonDialogDismissListener listener = new CommonDialogDismissListener(dialog, 12);
            dialog.firstButtonResId = R.string.ok_text;
            dialog.firstButtonListener = listener;
            dialog.showCommonTitleMessageDialog(activity.getSupportFragmentManager());
            return;
        }

        // A null or empty msg shows the generic busy text instead.
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, R.string.service_busy_error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
        // "from" chooses the event name. Any value other than "regist" or "login" logs
        // nothing, and slow failures never reach this point.
        if ("regist".equals(activity.from)) {//注册埋点
            EventTracker.getInstance().logEvent("Register_Failed");
        } else if ("login".equals(activity.from)) {
            EventTracker.getInstance().logEvent("login_Failed");
        }
    }

    @Override
    public void onFinish() {
        // Each callback returns early once the activity is finishing, so nothing touches its
        // dialog after that.
        if (activity.isFinishing())
            return;
        activity.loadingDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onSuccess(ApiResponse res) {
        LoginResponse session = (LoginResponse) res;
        if (activity.isFinishing())
            return;
        // Unlike RegisterCallback, this success path neither dismisses the loading dialog nor
        // finishes the activity; both are left to onFinish.
        UserInfo userInfo = session.getUserInfo();
        Toast.makeText(activity, R.string.success_text, Toast.LENGTH_SHORT).show();
        // The user is stored as JSON under "user_info", and the same user and token go to
        // UserSession before any follow-up task starts.
        SPUtil.getInstant().save("user_info", Utils.objectToJson(userInfo));
        UserSession.getInstance().setUserInfo(userInfo);
        UserSession.getInstance().setToken(session.getToken());
        ShareContentDialog.downloadImages(App.instance);
        new DeepLinkHelper(activity).prefetchShareLinks();
        TaskService.getInstance().doBackTask(new androidx.appcompat.widget.OwnerTask(this));
        FirebaseNotifyService.startRegisterTask(activity.getApplicationContext());
        FirebaseNotifyService.uploadStoredToken(activity.getApplicationContext());
        TaskService.getInstance().doBackTask(com.facebook.appevents.OwnerlessTask.afterThirdPartyLogin);
        // Success events follow the same "from" rule as failures. Other values log nothing.
        if ("regist".equals(activity.from)) {
            EventTracker.getInstance().logEvent("Register_Success");
        } else if ("login".equals(activity.from)) {
            EventTracker.getInstance().logEvent("login_Success");
        }
    }
}

/*
 * Handles the reply to a message delete request: the activity's loading dialog shows at start and
 * closes at finish. A failure shows the server's message or a generic busy error, and success
 * removes the row at the position stored when the request was made.
 */
package app.cyrobex;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.me.MyMessageActivity;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class MessageDeleteCallback extends ResponseHandler<ApiResponse> {

    public final MyMessageActivity activity;
    public final int position;

    public MessageDeleteCallback(MyMessageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(int i, String s) {
        if (android.text.TextUtils.isEmpty(s)) {
            ToastUtil.showMessage(activity.currentActivity, R.string.service_busy_error);
        } else {
            ToastUtil.showMessage(activity.currentActivity, s);
        }
    }

    @Override
    public void onFinish() {
        // Checked first so a missing or already closed dialog is left alone.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        activity.adapter.remove(position);
    }
}

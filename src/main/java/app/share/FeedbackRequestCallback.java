/*
 * Handles the response to the survey request sent from the invite-feedback prompt. On success it
 * opens the first returned entry's url in WebViewActivity and dismisses the prompt; on failure it
 * toasts the server message or a generic busy text. onStart and onFinish show and hide the
 * builder's userSession around the call. The builder supplies both the context and userSession,
 * and the DialogInterface is dismissed only after a usable url arrives.
 */
package app.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.FeedBackDataBean;
import com.dradaza.bible.ui.WebViewActivity;
import com.dradaza.bible.utils.ToastUtil;

import java.util.ArrayList;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class FeedbackRequestCallback extends ResponseHandler<ApiResponse<ArrayList<FeedBackDataBean>>> {
    public final InviteFeedbackDialog.Builder holder;
    public final DialogInterface dialogInterface;

    public FeedbackRequestCallback(InviteFeedbackDialog.Builder builder, DialogInterface dialogInterface) {
        this.holder = builder;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<FeedBackDataBean>> response) {
        ArrayList<FeedBackDataBean> feedBackDataBeanList = response.getData();
        // Only the first entry counts; a null or empty list, or a blank url there, starts nothing
        // and leaves the dialog open.
        if (feedBackDataBeanList != null && feedBackDataBeanList.size() > 0 && !TextUtils.isEmpty(feedBackDataBeanList.get(0).url)) {
            Intent intentWebActivity = new Intent(holder.context, WebViewActivity.class);
            intentWebActivity.putExtra("url", feedBackDataBeanList.get(0).url);
            holder.context.startActivity(intentWebActivity);
            dialogInterface.dismiss();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to service_busy_error
        // and the user always sees some text.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showMessage(holder.context, message);
        } else {
            ToastUtil.showMessage(holder.context, R.string.service_busy_error);
        }
    }

    @Override
    public void onStart() {
        // userSession is shown here and dismissed in onFinish, so the two calls bracket the
        // request.
        holder.userSession.show();
    }

    @Override
    public void onFinish() {
        holder.userSession.dismiss();
    }
}

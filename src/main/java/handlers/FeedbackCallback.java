/*
 * The handler's four callbacks split the work. onStart and onFinish bracket the request with
 * fragment.taskHelper, while onSuccess or onFailure reacts to the result.
 */
package handlers;

import android.content.Intent;
import android.text.TextUtils;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.FeedBackDataBean;
import com.dradaza.bible.ui.WebViewActivity;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import java.util.ArrayList;

/**
 * Handles the More tab's feedback survey request: the fragment's loading dialog shows while it
 * runs, and the first survey URL opens in WebViewActivity.
 */
public class FeedbackCallback extends ResponseHandler<ApiResponse<ArrayList<FeedBackDataBean>>> {
    public final MoreFragment fragment;

    public FeedbackCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<FeedBackDataBean>> response) {
        ArrayList<FeedBackDataBean> surveys = response.getData();
        // Only the first entry's url is used; without one nothing opens.
        if (fragment.baseActivity != null && surveys != null && surveys.size() > 0 && !TextUtils.isEmpty(surveys.get(0).url)) {
            Intent intent = new Intent(fragment.baseActivity, WebViewActivity.class);
            intent.putExtra("url", surveys.get(0).url);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // baseActivity is checked first because the fragment may have no activity by the time the
        // answer arrives; then no toast is shown.
        if (fragment.baseActivity == null) {
            return;
        }
        // The server's message is preferred; a null or empty one falls back to the
        // service_busy_error string.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showMessage(fragment.baseActivity, message);
        } else {
            ToastUtil.showMessage(fragment.baseActivity, R.string.service_busy_error);
        }
    }

    @Override
    public void onStart() {
        // taskHelper is used without a null check, so it must exist before the request starts.
        fragment.taskHelper.show();
    }

    @Override
    public void onFinish() {
        fragment.taskHelper.dismiss();
    }
}

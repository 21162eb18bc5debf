/*
 * Handles the server response to a comment posted from CommunityCommentDialog. Each callback first
 * returns early when the dialog has no activity. On success it clears the input, hides the
 * keyboard, notifies the dialog's listener, and reloads comments from page 0. The finish callback
 * dismisses the host's loading dialog.
 */
package com.dradaza.bible.ui.community;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;

import app.analytics.EventTracker;
import app.net.ApiResponse;
import app.net.ResponseHandler;

import util.KeyboardUtil;

public class CommunityCommentSubmitCallback extends ResponseHandler<ApiResponse> {
    public final CommunityCommentDialog dialog;

    public CommunityCommentSubmitCallback(CommunityCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (dialog.getActivity() == null) {
            return;
        }
        // The host activity must be a BaseActivity, because onFinish casts to it to reach
        // loadingDialog.
        dialog.binding.emptyLayout.setVisibility(View.GONE);
        dialog.binding.searchEdit.setText("");
        KeyboardUtil.hideKeyboard(dialog.getActivity());
        ToastUtil.showMessage(dialog.getActivity(), R.string.success_text);
        if (dialog.listener != null) {
            dialog.listener.onCommentAction();
        }
        // Resetting page to 0 before loadComments makes the reload start again from the first
        // page, so the new comment can show up.
        dialog.page = 0;
        dialog.loadComments();
        EventTracker.getInstance().logEvent("Community_reply_ReplySuc");
        SPUtil.getInstant().save("is_good_person", 0);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (this.dialog.getActivity() == null) {
            return;
        }
        ToastUtil.showMessage(this.dialog.getActivity(), R.string.failed);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog.getActivity() == null) {
            return;
        }
        ((BaseActivity) this.dialog.getActivity()).loadingDialog.dismiss();
    }
}

/*
 * Handles the reply to posting a comment on the news detail screen. The loading dialog shows on
 * start and is dismissed on finish, and a failure shows a busy toast. A success resets the comment
 * state, clears the input, inserts the returned comment into the adapter list and raises the
 * comment counter by one.
 */
package com.dradaza.bible.ui.news;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dradaza.bible.entity.news.NewsCommentItemBean;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class CommentSubmitCallback extends ResponseHandler<ApiResponse<NewsCommentItemBean>> {

    private final NewsDetailActivity activity;

    public CommentSubmitCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        ToastUtil.showMessage(activity.currentActivity,R.string.service_busy_error);
    }

    @Override
    public void onSuccess(ApiResponse<NewsCommentItemBean> newsCommentItemBeanApiResponse) {
        NewsDetailActivity.resetCommentState(activity);
        activity.binding.prayBar.commentInput.setText("");
        // the new comment goes right after the last comment header
        int index = -1;
        if (activity.adapter.getData() != null
                && activity.adapter.getData().size() > 0) {
            // The loop keeps the last position whose item type is 1, so with types [0,1,2,1,2]
            // index ends at 3 and the comment is inserted at 4.
            for (int i = 0; i < activity.adapter.getData().size(); i++) {
                if (((MultiItemEntity) activity.adapter.getData().get(i)).getItemType() == 1) {
                    index = i;
                }
            }
        }
        // With no type-1 item, index falls back to 0, so the comment goes in after the first item.
        if (index == -1) {
            index = 0;
        }
        activity.adapter.getData()
                .add(index + 1, newsCommentItemBeanApiResponse.getData());
        activity.adapter.notifyDataSetChanged();
        activity.binding.bottomBar.commentCount.setVisibility(View.VISIBLE);
        // The count is read back from the badge text that NewsDetailCallback wrote, so "4" becomes
        // "5".
        int currentNum = NumberUtils.String2Int(activity.binding.bottomBar.commentCount.getText().toString());
        activity.binding.bottomBar.commentCount.setText(
                "" + (currentNum + 1));
    }
}

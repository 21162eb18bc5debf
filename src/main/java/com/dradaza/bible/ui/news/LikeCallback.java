/*
 * Handles the reply to a like request on the news detail screen. The request is wrapped in the
 * loading dialog, a failure shows a busy toast, and a success updates the like icon and the stored
 * like count.
 */
package com.dradaza.bible.ui.news;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.news.NewsLikeBean;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class LikeCallback extends ResponseHandler<ApiResponse<NewsLikeBean>> {

    private final NewsDetailActivity activity;

    public LikeCallback(NewsDetailActivity activity) {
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
    public void onSuccess(ApiResponse<NewsLikeBean> newsLikeBeanApiResponse) {
        // The icon follows the server's isLike flag rather than a local toggle: 1 gives the
        // checked icon, any other value the hollow one.
        activity.binding.bottomBar.likeIcon.setImageResource(newsLikeBeanApiResponse.getData().getIsLike() == 1 ? R.drawable.icon_like_small_checked : R.drawable.icon_like_small_hollow);
        if (activity.news  != null) {
            // The like count comes from the same response, so the article stays in step with the
            // icon.
            activity.news.setLike(newsLikeBeanApiResponse.getData().getLike());
        }
    }
}

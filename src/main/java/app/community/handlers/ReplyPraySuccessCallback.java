package app.community.handlers;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.community.CommunityReplyActivity;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import request.NewsListRequest;

/**
 * After praying from the reply screen, shows a toast and refetches the story so the pray count
 * updates.
 */
public class ReplyPraySuccessCallback extends ResponseHandler<ApiResponse> {
    public final CommunityReplyActivity activity;

    public ReplyPraySuccessCallback(CommunityReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtil.showMessage(this.activity, R.string.community_view_praysuc);
        this.activity.apiClient.requestAsync(new NewsListRequest(activity.storyId), new ReplyStoryCallback(activity));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // ReplyStoryCallback dismisses nothing, so the loading dialog is closed here.
        this.activity.loadingDialog.dismiss();
    }
}

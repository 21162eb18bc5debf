package app.community.handlers;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import request.NewsListRequest;

/**
 * After a successful pray, confirms with a toast and refetches the story so the pray button and
 * count show the new state.
 */
public class PraySuccessCallback extends ResponseHandler<ApiResponse> {
    public final CommunityInfoActivity activity;

    public PraySuccessCallback(CommunityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtil.showMessage(this.activity, R.string.community_view_praysuc);
        this.activity.loadingDialog.show();
        // The refetch's StoryInfoCallback dismisses the loading dialog shown just above.
        this.activity.apiClient.requestAsync(new NewsListRequest(this.activity.storyId), new StoryInfoCallback(this.activity));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.loadingDialog.dismiss();
    }
}

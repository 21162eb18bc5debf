package app.community.handlers;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;

import app.analytics.EventTracker;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import request.NewsListRequest;
import util.KeyboardUtil;

/**
 * After a reply is posted, closes and clears the reply input and hides the keyboard. It then
 * refetches the story for the new reply count and resets the saved is_good_person value to 0.
 */
public class ReplySuccessCallback extends ResponseHandler<ApiResponse> {
    public final CommunityInfoActivity activity;

    public ReplySuccessCallback(CommunityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        this.activity.binding.settingsLayout.setVisibility(View.GONE);
        this.activity.binding.dividerView.setVisibility(View.GONE);
        this.activity.binding.tagEdit.setText("");
        KeyboardUtil.hideSoftInput(this.activity);
        ToastUtil.showMessage(this.activity, R.string.success_text);
        this.activity.loadingDialog.show();
        // The refetch's StoryInfoCallback dismisses the loading dialog shown just above.
        this.activity.apiClient.requestAsync(new NewsListRequest(this.activity.storyId), new StoryInfoCallback(this.activity));
        EventTracker.getInstance().logEvent("Community_Story_ReplySuc");
        SPUtil.getInstant().save("is_good_person", 0);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.loadingDialog.dismiss();
    }
}

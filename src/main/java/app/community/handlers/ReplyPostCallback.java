package app.community.handlers;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.community.CommunityReplyActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;

import app.analytics.EventTracker;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import request.NewsListRequest;
import util.KeyboardUtil;

/**
 * After a reply is posted from the reply screen, closes and clears the input and hides the
 * keyboard. It then refreshes the story and the comment list and resets is_good_person to 0.
 */
public class ReplyPostCallback extends ResponseHandler<ApiResponse> {
    public final CommunityReplyActivity activity;

    public ReplyPostCallback(CommunityReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        this.activity.binding.llSubmitLayout.setVisibility(View.GONE);
        this.activity.binding.llShowLayout.setVisibility(View.GONE);
        this.activity.binding.etPostContent.setText("");
        KeyboardUtil.hideSoftInput(this.activity);
        ToastUtil.showMessage(this.activity, R.string.success_text);
        this.activity.apiClient.requestAsync(new NewsListRequest(activity.storyId), new ReplyStoryCallback(activity));
        // The story refetch only updates the pray line, so comments are reloaded separately to
        // show the new reply.
        this.activity.loadComments();
        EventTracker.getInstance().logEvent("Community_reply_ReplySuc");
        SPUtil.getInstant().save("is_good_person", 0);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.loadingDialog.dismiss();
    }
}

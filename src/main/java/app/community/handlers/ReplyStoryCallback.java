package app.community.handlers;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.community.StoryInfo;
import com.dradaza.bible.ui.community.CommunityReplyActivity;

import app.net.ApiResponse;
import app.net.ResponseHandler;

/**
 * Updates the reply screen's pray line from a refetched story: the prayed or unprayed count text
 * and the prayed icon.
 */
public class ReplyStoryCallback extends ResponseHandler<ApiResponse<StoryInfo>> {
    public final CommunityReplyActivity activity;

    public ReplyStoryCallback(CommunityReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<StoryInfo> response) {
        CommunityReplyActivity activity = this.activity;
        StoryInfo info = response.getData();
        int firstPage = CommunityReplyActivity.FIRST_PAGE;
        if (info != null) {
            activity.storyInfo = info;
            if (info.isPrayed()) {
                // The count is formatted into a string resource, which must take the count as its
                // single argument.
                activity.binding.prayCountText.setText(String.format(
                        activity.getString(R.string.community_view_prayed_count),
                        info.getStory().getPrayCount()));
                // The prayed icon is visible only when the story is prayed.
                activity.binding.prayedIcon.setVisibility(View.VISIBLE);
            } else {
                activity.binding.prayedIcon.setVisibility(View.GONE);
                activity.binding.prayCountText.setText(String.format(
                        activity.getString(R.string.community_view_pray_count),
                        info.getStory().getPrayCount()));
            }
        }
    }

    @Override
    public void onFinish() {
        // Dismisses no loading dialog; callers that show one close it in their own onFinish.
        super.onFinish();
    }
}

package app.community.handlers;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.community.StoryInfo;
import com.dradaza.bible.ui.community.CommunityInfoActivity;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import util.ColorUtils;

/**
 * Fills the story detail screen from a fetched story: the content, the info view, the pray button
 * and count, the reply count and the empty-reply placeholder.
 */
public class StoryInfoCallback extends ResponseHandler<ApiResponse<StoryInfo>> {
    public final CommunityInfoActivity activity;

    public StoryInfoCallback(CommunityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<StoryInfo> response) {
        CommunityInfoActivity activity = this.activity;
        // The response and its story are used without a null check, so both must be present here.
        StoryInfo info = response.getData();
        int defaultId = CommunityInfoActivity.DEFAULT_STATE;
        if (info != null) {
            activity.storyInfo = info;
            activity.binding.contentText.setText(info.getStory().getContent());
            activity.binding.contentText.setStoryInfo(info);
            if (!info.isPrayed()) {
                activity.binding.prayButton.setBackgroundResource(R.drawable.img_community_info__pray);
                // A count of zero or less shows as an empty label rather than "0"; both branches
                // follow this rule.
                activity.binding.prayCountText.setText(info.getStory().getPrayCount() > 0 ? info.getStory().getPrayCount() + "" : "");
                activity.binding.prayCountText.setLeftImage(R.drawable.icon_community_pray_white);
                activity.binding.prayCountText.setTextColor(ColorUtils.getColor(R.color.color_white));
            } else {
                activity.binding.prayButton.setBackgroundResource(R.drawable.img_community_info_prayed);
                activity.binding.prayCountText.setText(info.getStory().getPrayCount() > 0 ? info.getStory().getPrayCount() + "" : "");
                activity.binding.prayCountText.setLeftImage(R.drawable.icon_community_prayed);
                activity.binding.prayCountText.setTextColor(ColorUtils.getColor(R.color.color_d2b59a));
            }

            activity.binding.commentCountText.setText(info.getStory().getReplyCount() > 0 ? info.getStory().getReplyCount() + "" : "");
            // With no replies, the placeholder is shown and made clickable; otherwise it is
            // hidden.
            if (info.getStory().getReplyCount() == 0) {
                activity.binding.emptyReplyView.setVisibility(View.VISIBLE);
                activity.binding.emptyReplyView.setOnClickListener(new com.facebook.login.OwnerClickListener(activity));
            } else {
                activity.binding.emptyReplyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Dismisses the loading dialog after success or failure, including the one shown by the
        // pray and reply callbacks just before this refetch.
        this.activity.loadingDialog.dismiss();
    }
}

package app.community.handlers;

import bible.offline.lite.kjvbible.R;

import com.blankj.utilcode.util.ToastUtils;
import com.dradaza.bible.entity.community.StoryInfo;
import com.dradaza.bible.ui.community.CommunityInfoMoreCallback;

import app.coroutines.CoroutineHelpersKt;
import app.net.ApiResponse;
import app.net.ResponseHandler;

/**
 * Handles the block request. The loading dialog is shown from start to finish, and failure shows
 * an error toast. On success the author is recorded and the detail screen closes.
 */
public class BlockUserCallback extends ResponseHandler<ApiResponse<Object>> {
    public final CommunityInfoMoreCallback owner;
    public final StoryInfo.Story story;

    public BlockUserCallback(CommunityInfoMoreCallback owner, StoryInfo.Story story) {
        this.owner = owner;
        this.story = story;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
        ToastUtils.showShort(R.string.report_toast_error);
    }

    @Override
    public void onFinish() {
        this.owner.activity.loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        this.owner.activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(ApiResponse<Object> response) {
        ToastUtils.showShort(R.string.block_toast_success);
        // The author's id is recorded before the detail screen is closed.
        CoroutineHelpersKt.addReportedUser(this.story.getUserId());
        this.owner.activity.finish();
    }
}

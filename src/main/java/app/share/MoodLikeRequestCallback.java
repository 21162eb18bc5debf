/*
 * Reads the mood_like_id from a like request's response into the TopicContentDialog, and makes its
 * like button clickable again in onFinish.
 */
package app.share;

import com.dradaza.bible.ui.dialog.TopicContentDialog;
import util.JsonUtil;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.NumberUtils;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class MoodLikeRequestCallback extends ResponseHandler<ApiResponse> {
    public final TopicContentDialog dialog;

    public MoodLikeRequestCallback(TopicContentDialog topicContentDialog) {
        this.dialog = topicContentDialog;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        try {
            // This is a nested lookup: the "data" value is taken from the raw response string,
            // then mood_like_id from it, then converted to int. Any exception along the way is
            // logged, and moodLikeId keeps its previous value.
            dialog.moodLikeId = NumberUtils.String2Int(JsonUtil.getJsonValue("mood_like_id", JsonUtil.getJsonValue("data", response.getResponseString())));
            LogUtils.i("mMoodLikeId = " + dialog.moodLikeId);
        } catch (Exception ex) {
            LogUtils.e(ex.getMessage(), ex);
        }
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onFinish() {
        dialog.binding.likeButton.setClickable(true);
    }
}

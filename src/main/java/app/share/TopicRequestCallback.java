/*
 * Request callback for a TopicContentDialog that makes the like button clickable again when the
 * request finishes and does nothing with the response itself.
 */
package app.share;

import com.dradaza.bible.ui.dialog.TopicContentDialog;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class TopicRequestCallback extends ResponseHandler<ApiResponse> {
    public final TopicContentDialog dialog;

    public TopicRequestCallback(TopicContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ApiResponse response) {
    }

    @Override
    public void onFinish() {
        dialog.binding.likeButton.setClickable(true);
    }
}

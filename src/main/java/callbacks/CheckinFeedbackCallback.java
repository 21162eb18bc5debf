/*
 * onSuccess is empty, so a successful answer changes neither the screen nor the thought already
 * kept.
 */
package callbacks;

import app.net.ApiResponse;
import app.net.ResponseHandler;

/**
 * The answer to a thought sent from the prayer screen: the thought is kept locally already, so
 * the answer is not used.
 */
public class CheckinFeedbackCallback extends ResponseHandler<ApiResponse> {
    @Override
    public void onSuccess(ApiResponse response) {
    }
}

/*
 * Handles the push-word list response. A non-empty list is saved to preferences and replaces the
 * manager's in-memory list; failures are only logged.
 */
package app.bible.support;

import com.dradaza.bible.entity.PushWordModel;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import java.util.List;

public class PushWordCallback extends ResponseHandler<ApiResponse<List<PushWordModel>>> {

    public final PushWordManager pushWordHolder;

    public PushWordCallback(PushWordManager pushWordHolder) {
        this.pushWordHolder = pushWordHolder;
    }

    @Override
    public void onFailure(int statusCode, String response) {
        LogUtils.e("requestPushWord statusCode = " + statusCode + " errorMsg = " + response);
    }

    @Override
    public void onSuccess(ApiResponse<List<PushWordModel>> model) {
        // A null or empty list leaves both the saved copy and the in-memory list unchanged.
        if (model.getData() != null && model.getData().size() > 0) {
            SPUtil.getInstant().save("ad_push_word_json", model.getData());
            // Clearing first makes the new list replace the old one rather than append to it.
            this.pushWordHolder.pushWords.clear();
            this.pushWordHolder.pushWords.addAll(model.getData());
        }
    }
}

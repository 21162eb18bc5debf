/*
 * One class handles both buttons of the questionnaire offer, and the constructor's argument order
 * picks kind 0 or 1. Either click first dismisses the dialog. Kind 1 then finishes the offer
 * screen. Kind 0 asks the survey endpoint asynchronously, opens the first questionnaire's url in
 * WebViewActivity and finishes the screen when the request ends.
 */
package app.share;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.entity.FeedBackDataBean;
import com.dradaza.bible.ui.WebViewActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.DemandFeedbackDialog;

import java.util.ArrayList;

import app.api.request.SurveyRequest;
import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.net.ResponseHandler;

/**
 * The two buttons of the questionnaire offer: (screen, dialog) is "sure", which opens the
 * questionnaire the server names; (dialog, screen) is "next time". Both close the offer.
 */
public final class DemandFeedbackClickListener implements View.OnClickListener {
    /**
     * 0 for the sure button, 1 for next time; nothing else sets it.
     */
    public final int kind;
    public final DemandFeedbackDialog activity;
    public final CommonTitleMessageDialog dialog;

    public DemandFeedbackClickListener(DemandFeedbackDialog activity, CommonTitleMessageDialog dialog) {
        this.kind = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    public DemandFeedbackClickListener(CommonTitleMessageDialog dialog, DemandFeedbackDialog activity) {
        this.kind = 1;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
        if (kind == 1) {
            activity.finish();
            return;
        }
        SurveyRequest request = new SurveyRequest();
        request.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        // A signed-out user is sent as user_id 0.
        request.user_id = UserSession.getInstance().isLoggedIn() ? UserSession.getInstance().getUserId() : 0;
        new HttpClient(activity).requestAsync(request, new ResponseHandler<ApiResponse<ArrayList<FeedBackDataBean>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<FeedBackDataBean>> response) {
                ArrayList<FeedBackDataBean> surveys = response.getData();
                // Only the first survey is used. A null or empty list, or a first entry with no
                // url, opens nothing.
                if (surveys != null && surveys.size() > 0 && !TextUtils.isEmpty(surveys.get(0).url)) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", surveys.get(0).url);
                    intent.putExtra("is_wenjuan", true);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onFinish() {
                activity.finish();
            }
        });
    }
}

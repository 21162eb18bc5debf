/*
 * Positive-button handler of the feedback prompt. It builds a SurveyRequest with the current Bible
 * edition and user id, sends it asynchronously with FeedbackRequestCallback, logs an analytics
 * event and records the choice on the builder.
 */
package app.share;

import android.content.DialogInterface;

import com.dradaza.bible.dao.bible.BibleDbHelper;

import app.analytics.EventTracker;
import app.api.request.SurveyRequest;
import app.bible.support.UserSession;
import app.net.HttpClient;

public class FeedbackSubmitClickListener implements DialogInterface.OnClickListener {
    public final InviteFeedbackDialog.Builder holder;

    public FeedbackSubmitClickListener(InviteFeedbackDialog.Builder builder) {
        this.holder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SurveyRequest request = new SurveyRequest();
        request.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        // Users who are not logged in are sent user id 0.
        request.user_id = UserSession.getInstance().isLoggedIn() ? UserSession.getInstance().getUserId() : 0;
        // The clicked dialog is handed to the callback so it can dismiss it once a url comes back.
        new HttpClient(holder.context).requestAsync(request, new FeedbackRequestCallback(holder, dialog));
        EventTracker.getInstance().logEvent("Global_askForRating_feedback");
        // submitFeedback(1) records a submit; RatingLaterClickListener passes 0.
        holder.submitFeedback(1);
    }
}

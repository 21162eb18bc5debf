/*
 * Accepts the store-rating request. It starts the Play Core in-app rating flow, logs two analytics
 * events, records submitStoreEvaluate(1) and closes the dialog.
 */
package app.share;

import android.content.DialogInterface;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.dradaza.bible.App;

import app.analytics.EventTracker;
import app.callbacks.TaskDispatcher;

public class RatingRateClickListener implements DialogInterface.OnClickListener {

    public final InviteFeedbackDialog.Builder holder;

    public RatingRateClickListener(InviteFeedbackDialog.Builder builder) {
        this.holder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReviewManager manager = ReviewManagerFactory.create(App.context);
        // requestReviewFlow is asynchronous, so whatever follows the request runs in
        // TaskDispatcher, which receives the completed task along with the builder and the
        // manager.
        manager.requestReviewFlow().addOnCompleteListener(new TaskDispatcher(holder, manager));
        EventTracker.getInstance().logEvent("Global_askForRating_rate");
        EventTracker.getInstance().logEvent("Comments_Sure");

        holder.submitStoreEvaluate(1);
        dialog.dismiss();
    }
}

/*
 * Handles the not-enjoying answer by reconfiguring the shared builder into a feedback request
 * whose buttons go to FeedbackSubmitClickListener or RatingLaterClickListener. It then shows that
 * dialog, logs the event and records a like value of 0.
 */
package app.share;

import android.app.Dialog;
import android.content.DialogInterface;

import app.analytics.EventTracker;
import bible.offline.lite.kjvbible.R;

public class RatingFeedbackClickListener implements DialogInterface.OnClickListener {

    public final InviteFeedbackDialog.Builder holder;

    public RatingFeedbackClickListener(InviteFeedbackDialog.Builder builder) {
        this.holder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The message and buttons are set before build() so the new dialog uses them; the old
        // dialog closes last.
        holder.message = holder.context.getText(R.string.invite_feedback_feedback_message).toString();
        holder.setPositiveButton(R.string.sure, new FeedbackSubmitClickListener(holder));
        holder.setNegativeButton(R.string.no_text, new RatingLaterClickListener(holder));
        Dialog dialog1 = holder.build();
        dialog1.show();
        EventTracker.getInstance().logEvent("Global_askForRating_enjoyNo");
        holder.submitLike(0);
        dialog.dismiss();
    }
}

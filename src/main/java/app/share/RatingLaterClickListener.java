/*
 * Declines the feedback request by recording submitFeedback(0), the counterpart of
 * FeedbackSubmitClickListener's 1, and closes the dialog without sending anything.
 */
package app.share;

import android.content.DialogInterface;

public class RatingLaterClickListener implements DialogInterface.OnClickListener {
    public final InviteFeedbackDialog.Builder holder;

    public RatingLaterClickListener(InviteFeedbackDialog.Builder builder) {
        this.holder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.submitFeedback(0);
        dialog.dismiss();
    }
}

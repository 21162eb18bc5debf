/*
 * Handles the enjoy answer of the rating prompt. It reuses the same builder to show a follow-up
 * store-rating dialog whose buttons lead to RatingRateClickListener or RatingNeverClickListener,
 * then logs two events and records a like.
 */
package app.share;

import android.app.Dialog;
import android.content.DialogInterface;

import app.analytics.EventTracker;
import bible.offline.lite.kjvbible.R;

public class RatingEnjoyClickListener implements DialogInterface.OnClickListener {
    public final InviteFeedbackDialog.Builder holder;

    public RatingEnjoyClickListener(InviteFeedbackDialog.Builder builder) {
        this.holder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The message and both buttons are replaced before build(), so the new dialog differs from
        // the one being closed.
        holder.message = holder.context.getText(R.string.invite_feedback_googleplay_message).toString();
        holder.setPositiveButton(R.string.sure, new RatingRateClickListener(holder));
        holder.setNegativeButton(R.string.no_text, new RatingNeverClickListener(holder));
        Dialog dialog1 = holder.build();
        dialog1.show();
        EventTracker.getInstance().logEvent("Global_askForRating_enjoy");
        EventTracker.getInstance().logEvent("Comments_Like");

        // submitLike(1) records enjoy; RatingFeedbackClickListener records 0.
        holder.submitLike(1);
        // The original dialog is dismissed only after the next one is shown.
        dialog.dismiss();
    }
}

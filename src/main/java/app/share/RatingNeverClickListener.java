/*
 * Declines the store-rating request by recording submitStoreEvaluate(0), the counterpart of
 * RatingRateClickListener's 1, and closes the dialog without starting the Play flow.
 */
package app.share;

import android.content.DialogInterface;

public class RatingNeverClickListener implements DialogInterface.OnClickListener {
    public final InviteFeedbackDialog.Builder holder;

    public RatingNeverClickListener(InviteFeedbackDialog.Builder builder) {
        this.holder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.submitStoreEvaluate(0);
        dialog.dismiss();
    }
}

/*
 * Ends the RemoveAdDialog's countdown by hiding the countdown label and, only when canAutoClose is
 * set, dismissing the dialog; it does nothing without an activity.
 */
package app.share;

import android.view.View;

import com.dradaza.bible.ui.dialog.RemoveAdDialog;

public class DismissRunnable implements Runnable {
    public final RemoveAdDialog dialog;

    public DismissRunnable(RemoveAdDialog removeAdDialog) {
        dialog = removeAdDialog;
    }

    @Override
    public void run() {
        if (dialog.getActivity() == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        dialog.binding.countdownText.setVisibility(View.INVISIBLE);
        if (dialog.canAutoClose) {
            // Any exception from dismiss() is caught and ignored, so a failed dismiss does not
            // leave run().
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}

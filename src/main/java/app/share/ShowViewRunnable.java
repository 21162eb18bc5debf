/*
 * Makes the RemoveAdDialog's back button visible, skipping the change when the dialog no longer
 * has an activity.
 */
package app.share;

import android.view.View;

import com.dradaza.bible.ui.dialog.RemoveAdDialog;

public class ShowViewRunnable implements Runnable {
    public final RemoveAdDialog dialog;

    public ShowViewRunnable(RemoveAdDialog removeAdDialog) {
        dialog = removeAdDialog;
    }

    @Override
    public void run() {
        // A dialog without an activity is no longer attached, so its views are left alone.
        if (dialog.getActivity() == null) {
            return;
        }
        dialog.binding.backButton.setVisibility(View.VISIBLE);
    }
}

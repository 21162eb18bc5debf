/*
 * Click listener that calls the TopicDialog's onConfirmListener with the dialog and which = 0, and
 * ignores the tap when that listener is null.
 */
package app.share;

import android.view.View;

public class DialogConfirmClickListener implements View.OnClickListener {
    public final TopicDialog dialog;

    public DialogConfirmClickListener(TopicDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        if (dialog.onConfirmListener != null) {
            dialog.onConfirmListener.onClick(dialog, 0);
        }
    }
}

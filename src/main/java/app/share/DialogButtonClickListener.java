/*
 * Click listener that forwards a tap to the TopicDialog's onConfirmListener with which = 0. When
 * no listener is set, the tap does nothing.
 */
package app.share;

import android.view.View;

public class DialogButtonClickListener implements View.OnClickListener {
    public final TopicDialog dialog;
    public DialogButtonClickListener(TopicDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View view) {
        if (dialog.onConfirmListener != null) {
            dialog.onConfirmListener.onClick(dialog, 0);
        }
    }
}

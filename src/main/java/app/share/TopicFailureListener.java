/*
 * Closes the notice first, then closes the topic dialog if it is still attached.
 */
package app.share;

import android.content.DialogInterface;

import com.dradaza.bible.ui.dialog.TopicContentDialog;

/**
 * The button of the no-network notice: the notice and the topic dialog, whose verse cannot come,
 * close.
 */
public class TopicFailureListener implements DialogInterface.OnClickListener {
    public final TopicContentDialog topicDialog;

    public TopicFailureListener(TopicContentDialog topicDialog) {
        this.topicDialog = topicDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A detached topic dialog is skipped. dismissAllowingStateLoss lets the close go through
        // even after the host's state has been saved.
        if (topicDialog.getActivity() != null) {
            topicDialog.dismissAllowingStateLoss();
        }
    }
}

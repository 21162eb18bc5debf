/*
 * Closes both the dialog whose button was clicked and the TopicContentDialog stored at
 * construction.
 */
package app.share;

import android.content.DialogInterface;

import com.dradaza.bible.ui.dialog.TopicContentDialog;

public class TopicDismissClickListener implements DialogInterface.OnClickListener {
    public final TopicContentDialog dialog;

    public TopicDismissClickListener(TopicContentDialog topicContentDialog) {
        this.dialog = topicContentDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The parameter shadows the field, so this line closes the clicked dialog and the next
        // line closes the stored TopicContentDialog.
        dialog.dismiss();
        this.dialog.dismiss();
    }
}

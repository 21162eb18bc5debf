/*
 * Closes the dialog and then acts on the reply at the position held by the dialog's
 * CommentMoreListener. Without a listener, nothing else happens.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.entity.community.StoryComment;
import com.dradaza.bible.ui.ReportIssueActivity;
import com.dradaza.bible.ui.community.CommunityCommentMoreDialog;

import app.ui.CommentMoreListener;
import app.ui.LikeClickListener;

/**
 * The reply options of its more dialog: type 0 likes the reply or takes the like back, type 1
 * opens the report screen for it.
 */
public final class MoreOptionClickListener implements View.OnClickListener {
    public final CommunityCommentMoreDialog dialog;
    public final int type;

    public MoreOptionClickListener(CommunityCommentMoreDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener == null) {
            return;
        }
        CommentMoreListener listener = (CommentMoreListener) dialog.listener;
        // Any type other than 0, not only 1, opens the report screen.
        if (type == 0) {
            // A LikeClickListener is built for the same adapter and position and run at once, so
            // liking from here takes the same path as that listener's own click.
            new LikeClickListener(listener.adapter, listener.position).onClick(v);
        } else {
            StoryComment comment = listener.adapter.comments.get(listener.position);
            // Reported as a story is (key 2) and a note is (key 4); a reply goes under key 3.
            listener.adapter.context.startActivity(new Intent(listener.adapter.context, ReportIssueActivity.class)
                    .putExtra("complaintKey", 3).putExtra("target_data_id", comment.getId()).putExtra("user_id", comment.getUserId()));
        }
    }
}

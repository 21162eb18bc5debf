/*
 * Pairs a CommentReplyAdapter with a row position, so that an action from a comment's more-options
 * dialog can refer back to that row.
 */
package app.ui;

import com.dradaza.bible.ui.community.CommunityCommentMoreDialog;

public class CommentMoreListener implements CommunityCommentMoreDialog.ActionListener {
    public final CommentReplyAdapter adapter;
    public final int position;

    public CommentMoreListener(CommentReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}

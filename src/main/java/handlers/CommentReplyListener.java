/*
 * An adapter listener whose only content is the dialog reference, kept in a final field and set
 * once by the constructor.
 */
package handlers;

import com.dradaza.bible.ui.community.CommunityCommentDialog;

import app.ui.CommentReplyAdapter;

/**
 * Keeps the comment dialog whose replies the adapter lists.
 */
public final class CommentReplyListener implements CommentReplyAdapter.CommentActionListener {
    public final CommunityCommentDialog dialog;

    public CommentReplyListener(CommunityCommentDialog dialog) {
        this.dialog = dialog;
    }
}

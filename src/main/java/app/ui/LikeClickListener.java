/*
 * Edits the StoryComment in place in CommentReplyAdapter.comments and asks the adapter to rebind
 * only that position.
 */
package app.ui;

import android.view.View;

import com.dradaza.bible.entity.community.StoryComment;

/**
 * Likes a reply, or takes the like back, and redraws its row with the new count.
 */
public class LikeClickListener implements View.OnClickListener {
    public final CommentReplyAdapter adapter;
    public final int position;

    public LikeClickListener(CommentReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StoryComment comment = adapter.comments.get(position);
        // The count moves before the flag flips, using the old state: unliked with 3 becomes liked
        // with 4, and liked with 4 goes back to 3.
        comment.setLikeCount(comment.getLikeCount() + (comment.isLiked() ? -1 : 1));
        comment.setLiked(!comment.isLiked());
        adapter.notifyItemChanged(position);
    }
}

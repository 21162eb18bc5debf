/*
 * Attached to the comment dialog's list. It reads and writes the dialog's hasMore, page and
 * loadMoreFooter, and calls loadComments to fetch the next page.
 */
package handlers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.ui.community.CommunityCommentDialog;

/**
 * Loads the comment dialog's next page once the list comes to rest at its end, as the reply
 * screen's list does.
 */
public final class CommentScrollListener extends RecyclerView.OnScrollListener {
    public final CommunityCommentDialog dialog;

    public CommentScrollListener(CommunityCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the moment scrolling stops counts, and nothing happens while the dialog reports no
        // further page.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !dialog.hasMore) {
            return;
        }
        // Offset plus visible extent reaching the range means the bottom is in view. For a range
        // of 2000 px and an extent of 800 px, the offset must be at least 1200 px.
        if (recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent() >= recyclerView.computeVerticalScrollRange()) {
            // Cleared before the request so the same page is not asked twice; a full page sets it
            // again.
            dialog.hasMore = false;
            dialog.loadMoreFooter.showLoadding();
            dialog.page++;
            dialog.loadComments();
        }
    }
}

/*
 * A single-method callback that a reply list calls with the tapped row's position.
 */
package app.comment;

/**
 * Handles a tap on one row of a story's replies.
 */
public interface CommentActionHandler {
    void onItemClick(int position);
}

/*
 * Callback interface with one method, called when the strip's "more" entry is tapped.
 */
package app.share;

/**
 * The share-theme strip's host (ShareBottomAdapter.listener): its "more" entry asks for more
 * share pictures.
 */
public interface ShareItemListener {
    void onMore();
}

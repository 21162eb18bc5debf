/*
 * Deferred scroll of the reading list so that a given item sits at a pixel offset from the top of
 * the recycler view.
 */
package app.read;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradaza.bible.ui.read.ReadFragment;

public class ScrollToPositionRunnable implements Runnable {

    public final ReadFragment fragment;
    public final int position;
    public final int offset;

    public ScrollToPositionRunnable(ReadFragment fragment, int position, int offset) {
        this.fragment = fragment;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public void run() {
        // Assumes the recycler uses a LinearLayoutManager; example: position 12 with offset 0 puts
        // item 12 at the top edge.
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerContent.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, offset);
    }
}

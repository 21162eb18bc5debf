/*
 * Forwards a click on a chapter row to the owning ChapterListAdapter's item listener, passing the
 * BookChapter bound at construction, and does nothing while no listener is set.
 */
package app.ui;

import android.view.View;

import com.dradaza.bible.dao.bible.BookChapter;

public class BookChapterClickListener implements View.OnClickListener {
    public final BookChapter chapter;
    public final ChapterListAdapter owner;

    public BookChapterClickListener(ChapterListAdapter adapter, BookChapter bookChapter) {
        owner = adapter;
        chapter = bookChapter;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time rather than at construction, so a listener set after
        // binding still receives the click.
        if (owner.listener != null) {
            owner.listener.onItemClick(chapter);
        }
    }
}

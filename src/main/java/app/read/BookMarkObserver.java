/*
 * Turns the result of a bookmark lookup into the reading fragment's bookmark icon state;
 * subscription and errors are ignored, so a failed lookup leaves the icon unchanged.
 */
package app.read;

import com.dradaza.bible.dao.note.BookMark;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BookMarkObserver implements SingleObserver {

    public final ReadFragmentListener holder;

    public BookMarkObserver(ReadFragmentListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onSuccess(Object o) {
        BookMark bookMark = (BookMark) o;
        // A null result or a chapter of 0 counts as not bookmarked.
        holder.fragment.updateBookmarkIcon(bookMark != null && bookMark.getChapter() > 0);
    }

    @Override
    public void onError(Throwable e) {}
}

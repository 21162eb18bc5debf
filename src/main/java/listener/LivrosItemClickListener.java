/*
 * A callback carrying the whole BookChapter that was tapped, not separate title and id values.
 */
package listener;

import com.dradaza.bible.dao.bible.BookChapter;

/** A book picked in the chapter index. */
public interface LivrosItemClickListener {
    void onItemClick(BookChapter bookChapter);
}

/*
 * A one-method callback delivering, at the verse step, the same four values as
 * ChapterSelectChangeListener.
 */
package listener;

/** A verse picked in the chapter index: the book's title and id, the chapter and the verse. */
public interface VersiculosItemClickListener {
    void onItemClick(String title, long chapterId, int space, int sentence);
}

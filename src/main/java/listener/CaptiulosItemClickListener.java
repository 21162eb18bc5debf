package listener;

/** A chapter picked in the chapter index: the book's title and id, and the chapter number. */
public interface CaptiulosItemClickListener {
    void onItemClick(String title, long chapterId, int chapter);
}

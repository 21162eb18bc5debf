package listener;

/** The chapter index's final pick: the book's title and id, the chapter and the verse. */
public interface ChapterSelectChangeListener {
    /**
     * Here chapter is the book's title and space the chapter number, matching the four values of
     * VersiculosItemClickListener.
     */
    void onChapterSelected(String chapter, long chapterId, int space, int sentence);
}

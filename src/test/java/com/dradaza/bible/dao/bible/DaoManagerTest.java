/*
 * Reads the bundled Bible text through the DaoManager singleton: the list of books, a book's name
 * by id, a whole chapter, and verse ranges given by book, chapter and verse numbers. No rule or
 * setup step runs first, so getInstance alone has to give access to the text.
 */
package com.dradaza.bible.dao.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Bible text as the reader and the home screen read it: bible_db through BibleDbHelper and DaoManager. */
@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    /**
     * Collects each row's getSentence value, which holds the verse number as text, so a whole
     * range can be compared in one assertEquals.
     */
    private static List<String> verseNumbers(List<ChapterContent> verses) {
        List<String> numbers = new ArrayList<>();
        for (ChapterContent verse : verses) {
            numbers.add(verse.getSentence());
        }
        return numbers;
    }

    @Test
    public void readsAChapterByBookAndChapter() {
        DaoManager dao = DaoManager.getInstance();
        assertEquals(66, dao.loadAllInBookChapter().size());
        assertEquals("John", dao.getChapterTextWithId(43));

        List<ChapterContent> genesis1 = dao.queryInChapterContent(1L, 1);
        assertEquals(31, genesis1.size());
        assertEquals("1", genesis1.get(0).getSentence());
        assertTrue(genesis1.get(0).getContent(), genesis1.get(0).getContent().startsWith("In the beginning God created"));
    }

    /** The verse of the day reads a range; verse numbers compare as numbers (9 to 11, not as text). */
    @Test
    public void readsAVerseRangeAcrossADigitCount() {
        List<ChapterContent> range = DaoManager.getInstance().queryInChapterContent(43L, 3, 9, 11);
        assertEquals(List.of("9", "10", "11"), verseNumbers(range));

        // An end verse of 0 reads only the start verse, here John 3:16, since id 43 is John.
        List<ChapterContent> one = DaoManager.getInstance().queryInChapterContent(43L, 3, 16, 0);
        assertEquals(1, one.size());
        assertTrue(one.get(0).getContent(), one.get(0).getContent().startsWith("For God so loved the world"));
    }
}

/*
 * Saves notes, bookmarks and highlights through the BookNoteDbManager singleton, reads them back
 * by book, chapter and verse, and merges the guest's and an account's rows on sign-out. Manager
 * calls return reactive Singles, and result(...) hands each one's value to the test. The last test
 * skips the manager and opens the Room NoteDatabase itself, so it can close and reopen the same
 * file and call the highlight DAO directly on a background executor.
 */
package com.dradaza.bible.dao.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testing.App.result;

import androidx.room.Room;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.entity.note.BibleOriContentBean;
import com.dradaza.bible.utils.RxUtils;
import com.google.gson.Gson;

import io.reactivex.Single;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import testing.FreshState;

/** The verse tools' local store: notes, bookmarks and highlights (signed out) through BookNoteDbManager. */
@RunWith(RobolectricTestRunner.class)
public class BookNoteDbManagerTest {
    @Rule
    public FreshState fresh = new FreshState();

    /**
     * One worker thread for the last test's Room calls, so writes and reads run in the order they
     * are submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /** A note, a bookmark and a highlight on John 3:16, built as the note editor and the reader build them. */
    @Test
    public void noteBookmarkAndHighlightAreSavedAndReadBack() {
        BookNoteDbManager manager = BookNoteDbManager.getInstance();
        int edition = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        long now = System.currentTimeMillis();

        BibleOriContentBean verse = new BibleOriContentBean();
        verse.setChapter(43);
        verse.setSpace(3);
        verse.setSentence(16);
        verse.setContent("For God so loved the world");
        BookNote note = new BookNote();
        note.setEdition_id(edition);
        // The notebook field holds the quoted verses as a JSON list written by Gson, here a list
        // of one verse.
        note.setNotebook(new Gson().toJson(List.of(verse)));
        note.setChapter(43);
        note.setSpace(3);
        note.setContent("My note");
        note.setAddtime(now);
        result(manager.saveBookNote(note));

        BookMark mark = new BookMark();
        mark.setChapter(43);
        mark.setSpace(3);
        mark.setEdition_id(edition);
        mark.setContent("For God so loved the world");
        mark.setAddtime(now);
        result(manager.saveBookMark(mark));

        Highlight highlight = new Highlight();
        highlight.setEdition_id(edition);
        highlight.setChapter(43);
        highlight.setSpace(3);
        highlight.setSentence(16);
        highlight.setContent("For God so loved the world");
        highlight.setColor("#FFEB3B");
        highlight.setAddtime(now);
        result(manager.saveHightlight(highlight));

        assertEquals("My note", result(manager.getBookNote(43, 3, 16)).getContent());
        // Verse 17 has no note, yet the lookup still yields an object, whose content is null,
        // rather than a null result.
        assertNull(result(manager.getBookNote(43, 3, 17)).getContent());
        assertEquals("For God so loved the world", result(manager.getBookmark(43, 3)).getContent());
        assertEquals("#FFEB3B", result(manager.getHighlight(43, 3, 16)).getColor());
    }

    /** Signing out while the guest and the account both marked and highlighted John 3:16: one ownerless row each is left. */
    @Test
    public void signingOutMergesTheGuestsAndTheAccountsMarksOnTheSameVerse() {
        BookNoteDbManager manager = BookNoteDbManager.getInstance();
        int edition = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        // User 0 is the guest and 42 the account, and each saves a bookmark and a highlight on the
        // same verse, with addtimes 100 and 142.
        for (int user : new int[]{0, 42}) {
            result(manager.saveBookMark(new BookMark(0, user, edition, 43, 3, "For God so loved the world", 100L + user, 0), false));
            result(manager.saveHightlight(new Highlight(0, user, "For God so loved the world", edition, 43, 3, 16, "#FFEB3B", 100L + user, 0), false));
        }

        // What the sign-out button runs on the io thread.
        result(Single.<Boolean>create(emitter -> BookNoteDbManager.runSetNativeDbDataUseridTo0(manager, emitter))
                .compose(RxUtils.RxSchedulersHelper.io_main()));

        // There were two rows of each kind before sign-out, so a count of 1 shows they were merged
        // and not only re-owned.
        assertEquals(1, result(manager.getAllBookmarks()).size());
        assertEquals(1, result(manager.getAllHighlights()).size());
    }

    /**
     * Blocks until the work has run on the io executor, because Room refuses queries on the main
     * thread unless the builder allows them, and open() does not.
     */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    /**
     * The same name on every call, so a second open() reaches the file the first one wrote.
     */
    private NoteDatabase open() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), NoteDatabase.class, NoteDatabase.DB_NAME).build();
    }

    /** The note database as BookNoteDbManager builds it: written, closed, reopened and read. */
    @Test
    public void highlightsSurviveReopenAndMoveToTheSignedInUser() throws Exception {
        NoteDatabase db = open();
        onIo(() -> db.getHighlightDao().saveHighlight(new Highlight(0, 0, "In the beginning", 1, 1, 1, 1, "#FFEB3B", 100L, 0)));
        onIo(() -> db.getHighlightDao().saveHighlight(new Highlight(0, 0, "In the beginning", 1, 1, 1, 1, "#8BC34A", 200L, 0)));
        db.close();

        NoteDatabase reopened = open();
        HighlightDao dao = reopened.getHighlightDao();
        List<Highlight> guest = onIo(() -> dao.getHighlights(0, 1, 1, 1));
        // Only one guest row remains for that verse, and it carries the later color, so a second
        // save by the same user on the same verse replaces the first.
        assertEquals(1, guest.size());
        assertEquals("#8BC34A", guest.get(0).getColor());

        onIo(() -> {
            // Moves every guest highlight to user 42, after which the verse has a row under 42 and
            // none under 0.
            dao.updateHighlightUserIdToLoginUserId(42);
            return null;
        });
        assertEquals("#8BC34A", onIo(() -> dao.getHighlight(42, 1, 1, 1, 1)).getColor());
        assertNull(onIo(() -> dao.getHighlight(0, 1, 1, 1, 1)));
        reopened.close();
    }
}

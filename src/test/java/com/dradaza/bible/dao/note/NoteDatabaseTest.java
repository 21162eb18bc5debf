package com.dradaza.bible.dao.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The note database as BookNoteDbManager builds it: written, closed, reopened and read. */
@RunWith(RobolectricTestRunner.class)
public class NoteDatabaseTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();

    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private NoteDatabase open() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), NoteDatabase.class, NoteDatabase.DB_NAME).build();
    }

    @Test
    public void highlightsSurviveReopenAndMoveToTheSignedInUser() throws Exception {
        NoteDatabase db = open();
        onIo(() -> db.getHighlightDao().saveHighlight(new Highlight(0, 0, "In the beginning", 1, 1, 1, 1, "#FFEB3B", 100L, 0)));
        onIo(() -> db.getHighlightDao().saveHighlight(new Highlight(0, 0, "In the beginning", 1, 1, 1, 1, "#8BC34A", 200L, 0)));
        db.close();

        NoteDatabase reopened = open();
        HighlightDao dao = reopened.getHighlightDao();
        List<Highlight> guest = onIo(() -> dao.getHighlights(0, 1, 1, 1));
        assertEquals(1, guest.size());
        assertEquals("#8BC34A", guest.get(0).getColor());

        onIo(() -> {
            dao.updateHighlightUserIdToLoginUserId(42);
            return null;
        });
        assertEquals("#8BC34A", onIo(() -> dao.getHighlight(42, 1, 1, 1, 1)).getColor());
        assertNull(onIo(() -> dao.getHighlight(0, 1, 1, 1, 1)));
        reopened.close();
    }
}

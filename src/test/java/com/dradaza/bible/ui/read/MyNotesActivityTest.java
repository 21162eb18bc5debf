package com.dradaza.bible.ui.read;

import static com.dradaza.bible.ui.read.ReadFragmentTest.startedForResult;
import static com.dradaza.bible.ui.read.ReadFragmentTest.title;
import static com.dradaza.bible.ui.read.VerseToolsTest.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.note.BookMark;
import com.dradaza.bible.dao.note.BookNote;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.note.Highlight;
import com.dradaza.bible.entity.note.MyNoteItemBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.more.MoreFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.ui.NoteAdapter;
import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;

/** My notes, bookmarks and highlights from the More tab: listed newest first, opened, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyNotesActivityTest {

    @Rule
    public FreshInstall fresh = new FreshInstall();
    @Rule
    public Backend backend = new Backend();

    private ActivityController<MainActivity> main;

    /** Taps the More tab's entry with this tag (8 notes, 9 bookmarks, 10 highlights) and opens the list it starts. */
    private MyNotesActivity openList(int tag) {
        if (main == null) {
            main = App.openMain();
        }
        main.get().bottomBar.findViewWithTag("9").performClick();
        App.waitUntil(() -> main.get().moreFragment.isVisible());
        MoreFragment more = main.get().moreFragment;
        int position = 0;
        while (more.adapter.items.get(position).tag != tag) {
            position++;
        }
        RecyclerView items = more.binding.recyclerView;
        items.scrollToPosition(position);
        App.waitUntil(() -> true);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowActivity.IntentForResult started = startedForResult(main.get(), MyNotesActivity.class);
        MyNotesActivity list = Robolectric.buildActivity(MyNotesActivity.class, started.intent).setup().get();
        App.waitUntil(() -> list.binding.recyclerView.getChildCount() > 0 || list.binding.contentLayout.getVisibility() == View.VISIBLE);
        return list;
    }

    private static NoteAdapter.NoteViewHolder row(MyNotesActivity list, int position) {
        return (NoteAdapter.NoteViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String verse(int book, int chapter, int verse) {
        return DaoManager.getInstance().queryInSpaceOneContent(book, chapter, verse).getContent();
    }

    private static void saveNote(int book, int chapter, int verse, String text, long time) {
        BookNote note = new BookNote();
        note.setEdition_id(1);
        note.setChapter(book);
        note.setSpace(chapter);
        note.setNotebook("[{\"chapter_id\":" + book + ",\"space\":" + chapter + ",\"sentence\":" + verse + ",\"content\":\"" + verse(book, chapter, verse) + "\"}]");
        note.setIs_private(1);
        note.setContent(text);
        note.setAddtime(time);
        BookNoteDbManager.getInstance().saveBookNote(note);
    }

    @Test
    public void highlightsAreListedNewestFirstAndOpenTheirVerse() {
        BookNoteDbManager.getInstance().saveHightlight(new Highlight(0, 0, verse(1, 1, 3), 1, 1, 1, 3, "#E73B50", 100L, 0));
        BookNoteDbManager.getInstance().saveHightlight(new Highlight(0, 0, verse(43, 3, 16), 1, 43, 3, 16, "#2DBE60", 200L, 0));
        App.waitUntil(() -> query(db -> db.getHighlightDao().getAllHighlights(0, 1)).size() == 2);

        MyNotesActivity list = openList(10);
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("John 3:16", row(list, 0).noteTitle.getText().toString());
        assertEquals("Genesis 1:3", row(list, 1).noteTitle.getText().toString());
        assertEquals(verse(43, 3, 16), row(list, 0).noteContent.getText().toString());

        row(list, 1).mainView.performClick();
        assertTrue(list.isFinishing());
        shadowOf(main.get()).receiveResult(list.getIntent(), Activity.RESULT_OK, shadowOf(list).getResultIntent());
        ReadFragment read = main.get().readFragment;
        App.waitUntil(() -> read.isVisible() && title(read).equals("Genesis 1"));
        assertEquals(View.VISIBLE, read.gobackLayout.getVisibility());
        assertEquals(read.getString(R.string.return_to_my_highlights), read.bottomBackTitle.getText().toString());
    }

    @Test
    public void aNoteIsEditedInPlace() {
        saveNote(19, 23, 1, "The Lord keeps me.", 100L);
        saveNote(43, 3, 16, "Loved, and given.", 200L);
        App.waitUntil(() -> query(db -> db.getBookNoteDao().getAllBookNotes(0, 1)).size() == 2);

        MyNotesActivity list = openList(8);
        assertEquals("John 3:16", row(list, 0).noteTitle.getText().toString());
        assertEquals("Psalms 23:1", row(list, 1).noteTitle.getText().toString());
        row(list, 1).editButton.performClick();
        ShadowActivity.IntentForResult request = startedForResult(list, NoteEditActivity.class);
        NoteEditActivity edit = Robolectric.buildActivity(NoteEditActivity.class, request.intent).setup().get();
        assertEquals("The Lord keeps me.", edit.binding.inputEdit.getText().toString());
        edit.binding.inputEdit.setText("The Lord is my shepherd, I lack nothing.");
        edit.binding.subtitleText.performClick();
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);

        App.waitUntil(() -> list.adapter.getItemCount() == 2 && "The Lord is my shepherd, I lack nothing.".equals(((MyNoteItemBean) list.adapter.getItem(0)).getContent()));
        assertEquals(2, query(db -> db.getBookNoteDao().getAllBookNotes(0, 1)).size());
    }

    @Test
    public void eachKindIsDeletedFromItsList() {
        BookNoteDbManager.getInstance().saveBookMark(new BookMark(0, 0, 1, 8, 1, verse(8, 1, 1), 100L, 0));
        BookNoteDbManager.getInstance().saveBookMark(new BookMark(0, 0, 1, 43, 3, verse(43, 3, 1), 200L, 0));
        saveNote(43, 3, 16, "Loved, and given.", 300L);
        BookNoteDbManager.getInstance().saveHightlight(new Highlight(0, 0, verse(1, 1, 3), 1, 1, 1, 3, "#E73B50", 400L, 0));
        App.waitUntil(() -> query(db -> db.getBookMarDao().getAllBookmarks(0, 1)).size() == 2);

        MyNotesActivity marks = openList(9);
        assertEquals("John 3", row(marks, 0).noteTitle.getText().toString());
        row(marks, 0).deleteButton.performClick();
        assertEquals(1, marks.adapter.getItemCount());
        App.waitUntil(() -> query(db -> db.getBookMarDao().getAllBookmarks(0, 1)).size() == 1);
        assertEquals(8, query(db -> db.getBookMarDao().getAllBookmarks(0, 1)).get(0).getChapter());

        MyNotesActivity notes = openList(8);
        row(notes, 0).deleteButton.performClick();
        App.waitUntil(() -> query(db -> db.getBookNoteDao().getAllBookNotes(0, 1)).isEmpty());

        MyNotesActivity highlights = openList(10);
        row(highlights, 0).deleteButton.performClick();
        App.waitUntil(() -> query(db -> db.getHighlightDao().getAllHighlights(0, 1)).isEmpty());
        assertEquals(View.VISIBLE, openList(10).binding.contentLayout.getVisibility());
    }
}

package com.dradaza.bible.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.ui.read.FreshInstall;
import com.dradaza.bible.ui.read.ReadFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import testing.App;
import testing.Backend;

/** Searching the Bible on the Search tab: hits, no hits, references, the history and the topic chips. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Rule
    public FreshInstall fresh = new FreshInstall();
    @Rule
    public Backend backend = new Backend();

    private static SearchFragment openSearchTab(ActivityController<MainActivity> main) {
        main.get().bottomBar.findViewWithTag("3").performClick();
        App.waitUntil(() -> main.get().searchFragment != null && main.get().searchFragment.isVisible());
        return main.get().searchFragment;
    }

    private static void type(SearchFragment search, String text) {
        search.searchEdit.setText(text);
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.waitUntil(() -> search.searchList.getAdapter() == search.resultAdapter);
    }

    @Test
    public void aWordFoundInSeveralBooksListsItsVersesAndOpensOne() {
        ActivityController<MainActivity> main = App.openMain();
        SearchFragment search = openSearchTab(main);
        type(search, "Nineveh");
        // The verses that hold the word, and before them the book whose name is nearest to it.
        Set<String> books = new HashSet<>();
        int verses = 0;
        for (ChapterContent hit : search.resultAdapter.getResults()) {
            if (!hit.getContent().isEmpty()) {
                assertTrue(hit.getContent().contains("Nineveh"));
                books.add(hit.getChapter());
                verses++;
            }
        }
        assertEquals(17, verses);
        assertEquals(7, books.size());

        App.waitUntil(() -> search.searchList.getChildCount() > 0);
        ChapterContent first = search.resultAdapter.getResults().get(0);
        search.searchList.getChildAt(0).performClick();
        ReadFragment read = main.get().readFragment;
        App.waitUntil(() -> read.isVisible() && read.titleView.getText().toString().equals(first.getChapter() + " " + first.getSpace()));
    }

    @Test
    public void aWordFoundNowhereListsNothing() {
        SearchFragment search = openSearchTab(App.openMain());
        type(search, "Xylophone");
        assertEquals(0, search.resultAdapter.getItemCount());
    }

    @Test
    public void aReferenceFindsThatVerse() {
        SearchFragment search = openSearchTab(App.openMain());
        type(search, "John 3:16");
        ChapterContent hit = search.resultAdapter.getResults().get(0);
        assertEquals("John", hit.getChapter());
        assertEquals(3, hit.getSpace());
        assertEquals("16", hit.getSentence());
        Set<String> shown = new HashSet<>();
        for (ChapterContent row : search.resultAdapter.getResults()) {
            assertTrue("listed twice: " + row.getChapter() + " " + row.getSpace() + ":" + row.getSentence(),
                    shown.add(row.getChapter() + " " + row.getSpace() + ":" + row.getSentence()));
        }
    }

    @Test
    public void theHistoryKeepsSearchesNewestFirstAndAnEmptyQueryIsRefused() {
        SearchFragment search = openSearchTab(App.openMain());
        type(search, "Nineveh");
        type(search, "Melchizedek");
        search.searchEdit.setText("");
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.closeButton.performClick();
        App.waitUntil(() -> search.searchList.getAdapter() == search.historyAdapter);
        assertEquals(2, search.historyAdapter.getItemCount());
        assertEquals("Melchizedek", search.historyAdapter.getItem(0));
        assertEquals("Nineveh", search.historyAdapter.getItem(1));

        SearchFragment again = openSearchTab(App.openMain());
        assertEquals(2, again.historyAdapter.getItemCount());
        App.waitUntil(() -> again.searchList.getChildCount() == 2);
        again.searchList.getChildAt(1).performClick();
        App.waitUntil(() -> again.searchList.getAdapter() == again.resultAdapter && again.resultAdapter.getItemCount() == 18);
    }

    @Test
    public void topicChipsComeFromTheBackendAndOpenTheirTopic() {
        SearchFragment search = openSearchTab(App.openMain());
        App.waitUntil(() -> search.topicAdapter.getItemCount() == 4);
        App.waitUntil(() -> search.topicRecyclerView.getChildCount() > 0);
        search.topicRecyclerView.getChildAt(0).performClick();
        App.waitUntil(() -> search.getParentFragmentManager().findFragmentByTag("TopicContentDialog") != null);
        assertNotNull(search.getParentFragmentManager().findFragmentByTag("TopicContentDialog"));
    }
}

/*
 * Exercises the popup a tapped verse opens, covering highlight colours, notes, the chapter
 * bookmark, marking a chapter read, copying and sharing. tapVerse is the entry point shared with
 * NoteSyncTest: it brings a verse into view, clicks its row and returns the fragment's
 * readMenuPopup. query runs Room calls off the main thread and returns their result.
 * storedHighlight and shownColour let each test check the same highlight twice, once as a database
 * row and once as a coloured span on screen. Tests that are not signed in look up rows under user
 * id 0 and edition 1.
 */
package com.dradaza.bible.ui.read;

import static com.dradaza.bible.ui.read.ReadFragmentTest.findContaining;
import static com.dradaza.bible.ui.read.ReadFragmentTest.openReadTab;
import static com.dradaza.bible.ui.read.ReadFragmentTest.startedForResult;
import static com.dradaza.bible.ui.read.ReadFragmentTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.note.Highlight;
import com.dradaza.bible.dao.note.NoteDatabase;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.views.CustomBackgroundColorSpan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Function;

import app.popup.ReadToolsPopup;
import app.share.ShareDialog;
import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;
import testing.FreshState;

/** The tools of a tapped verse: highlight, note, bookmark, mark read, copy and share. */
@RunWith(RobolectricTestRunner.class)
public class VerseToolsTest {

    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    /** Taps a verse of the chapter shown, as the reader lists it. */
    static ReadToolsPopup tapVerse(ReadFragment read, int verse) {
        // Scrolling first makes the RecyclerView lay out the verse's row, since rows far down the
        // chapter may not exist as views until they are in view.
        read.recyclerContent.scrollToPosition(verse);
        // Verse numbers start at 1 and the contents list at 0, so verse 16 is found through index
        // 15.
        String text = read.chapterAdapter.getContents().get(verse - 1).getContent();
        App.waitUntil(() -> findContaining(read.recyclerContent, text) != null);
        View row = findContaining(read.recyclerContent, text);
        // The click handler sits on a row ancestor of the verse text, so parents are climbed until
        // one with a listener is found.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        App.waitUntil(() -> true);
        // The popup the fragment opened is returned so the caller can press its buttons.
        return read.readMenuPopup;
    }

    /** A question to the note database, asked off the main thread as Room requires. */
    static <T> T query(Function<NoteDatabase, T> question) {
        Callable<T> call = () -> question.apply(BookNoteDbManager.getInstance().getNoteDatabase());
        try {
            // get() waits for the query to finish; any failure, including one thrown inside the
            // query, is rethrown as an AssertionError so it fails the test.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static Highlight storedHighlight(int book, int chapter, int verse) {
        // The arguments are user 0, edition 1, then book, chapter and verse, so
        // storedHighlight(43, 3, 16) is the row for John 3:16.
        return query(db -> db.getHighlightDao().getHighlight(0, 1, book, chapter, verse));
    }

    /** The colour the verse's row is drawn with, or null when it has no highlight. */
    static Integer shownColour(ReadFragment read, int verse) {
        read.recyclerContent.scrollToPosition(verse);
        String text = read.chapterAdapter.getContents().get(verse - 1).getContent();
        App.waitUntil(() -> findContaining(read.recyclerContent, text) != null);
        CharSequence shown = ((TextView) findContaining(read.recyclerContent, text)).getText();
        // A highlight is drawn as a CustomBackgroundColorSpan over the verse text, so a verse with
        // no such span counts as unhighlighted.
        CustomBackgroundColorSpan[] spans = ((Spanned) shown).getSpans(0, shown.length(), CustomBackgroundColorSpan.class);
        // When there is more than one span, only the first one's colour is reported.
        return spans.length == 0 ? null : colourOf(spans[0]);
    }

    static int colourOf(CustomBackgroundColorSpan span) {
        try {
            // The colour is read from the span's private "color" field by reflection;
            // getDeclaredField only sees fields declared on CustomBackgroundColorSpan itself.
            java.lang.reflect.Field colour = CustomBackgroundColorSpan.class.getDeclaredField("color");
            colour.setAccessible(true);
            return colour.getInt(span);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aVerseHighlightedInEachColourIsShownAndKept() {
        ActivityController<MainActivity> main = App.openMain();
        ReadFragment read = openReadTab(main);
        // Buttons and colour strings are paired by index, so verse i+1 gets buttons[i] and must be
        // stored as colours[i]; for example verse 4 gets the green button and "#2DBE60".
        int[] buttons = {R.id.yellow_color_btn, R.id.red_color_btn, R.id.brown_color_btn, R.id.green_color_btn, R.id.blue_color_btn, R.id.gray_color_btn};
        String[] colours = {"#F5A623", "#E73B50", "#8B572A", "#2DBE60", "#4C9BF7", "#AAAAAA"};
        for (int i = 0; i < buttons.length; i++) {
            ReadToolsPopup popup = tapVerse(read, i + 1);
            assertTrue(popup.isShowing());
            popup.binding.tvPopHightlight.performClick();
            popup.getContentView().findViewById(buttons[i]).performClick();
            // Clicking the content area outside the tools closes the popup, which the next
            // assertion checks.
            popup.binding.contentLayout.performClick();
            assertFalse(popup.isShowing());
        }
        for (int i = 0; i < colours.length; i++) {
            int verse = i + 1;
            App.waitUntil(() -> storedHighlight(1, 1, verse) != null);
            assertEquals(colours[i], storedHighlight(1, 1, verse).getColor());
        }
        // Only verses 1 to 6 were highlighted, so verse 7 must have no row.
        assertNull(storedHighlight(1, 1, 7));

        // Shown on the verses when the chapter is opened again.
        read.nextChapterButton.performClick();
        // Going forward a chapter and back again rebuilds Genesis 1, so the colours checked next
        // come from the stored rows rather than from the views drawn before.
        read.prevChapterButton.performClick();
        for (int i = 0; i < colours.length; i++) {
            int verse = i + 1;
            App.waitUntil(() -> shownColour(read, verse) != null);
            assertEquals(android.graphics.Color.parseColor(colours[i]), (int) shownColour(read, verse));
        }
        assertNull(shownColour(read, 7));
    }

    @Test
    public void aHighlightChangesColourAndIsRemoved() {
        ReadFragment read = openReadTab(App.openMain());
        read.loadChapter(43, 3, null);
        ReadToolsPopup popup = tapVerse(read, 16);
        popup.binding.tvPopHightlight.performClick();
        popup.binding.greenColorBtn.performClick();
        popup.dismiss();
        App.waitUntil(() -> storedHighlight(43, 3, 16) != null);

        popup = tapVerse(read, 16);
        // On a verse that already has a highlight the colour choices open straight away, so the
        // second colour can be picked without tapping the highlight tool.
        assertEquals(View.VISIBLE, popup.binding.highlightColorChoose.getVisibility());
        popup.binding.blueColorBtn.performClick();
        popup.dismiss();
        App.waitUntil(() -> "#4C9BF7".equals(storedHighlight(43, 3, 16).getColor()));
        assertEquals(android.graphics.Color.parseColor("#4C9BF7"), (int) shownColour(read, 16));

        popup = tapVerse(read, 16);
        // Pressing the highlight tool on a highlighted verse removes it; both the database row and
        // the drawn span have to go.
        popup.binding.tvPopHightlight.performClick();
        popup.dismiss();
        App.waitUntil(() -> storedHighlight(43, 3, 16) == null);
        App.waitUntil(() -> shownColour(read, 16) == null);
    }

    @Test
    public void aNoteIsWrittenOnAVerseAndAnEmptyOneIsRefused() {
        ActivityController<MainActivity> main = App.openMain();
        ReadFragment read = openReadTab(main);
        read.loadChapter(19, 23, null);
        tapVerse(read, 1).binding.tvPopNote.performClick();
        ShadowActivity.IntentForResult request = startedForResult(main.get(), NoteEditActivity.class);

        NoteEditActivity edit = Robolectric.buildActivity(NoteEditActivity.class, request.intent).setup().get();
        assertEquals("Psalms 23:1", edit.binding.titleInclude.titleText.getText().toString());
        // Saving is disabled until the input has text; a string of spaces still counts as empty,
        // as the next two lines check.
        assertFalse(edit.binding.subtitleText.isEnabled());
        edit.binding.inputEdit.setText("   ");
        assertFalse(edit.binding.subtitleText.isEnabled());
        edit.binding.inputEdit.setText("The Lord keeps me.");
        assertTrue(edit.binding.subtitleText.isEnabled());
        edit.binding.subtitleText.performClick();
        // A successful save finishes the editor with RESULT_OK.
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The result is handed back to MainActivity by hand so the fragment reloads and marks
        // verse 1 as having the user's note.
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
        App.waitUntil(() -> read.chapterAdapter.getContents().get(0).isMyNote());
        assertFalse(read.chapterAdapter.getContents().get(1).isMyNote());
        // Notes are looked up by user 0, edition 1, book 19 and chapter 23, the Psalms 23 the
        // editor's title shows.
        assertEquals("The Lord keeps me.", query(db -> db.getBookNoteDao().getBookNotes(0, 1, 19, 23)).get(0).getContent());
    }

    @Test
    public void theChapterIsBookmarkedAndTheBookmarkRemoved() {
        ReadFragment read = openReadTab(App.openMain());
        read.loadChapter(43, 3, null);
        read.bookmarkIcon.performClick();
        App.waitUntil(() -> query(db -> db.getBookMarDao().getBookmark(0, 1, 43, 3)) != null);
        // The toast is checked at once after the database wait, since it is the latest one shown.
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
        // Shown on the chapter when it is opened again.
        read.loadChapter(43, 3, null);
        App.waitUntil(() -> read.bookmarkIdentifyIcon.getVisibility() == View.VISIBLE);

        // A second click on the bookmark icon removes the bookmark; after reloading, the mark is
        // gone.
        read.bookmarkIcon.performClick();
        App.waitUntil(() -> query(db -> db.getBookMarDao().getBookmark(0, 1, 43, 3)) == null);
        read.loadChapter(43, 3, null);
        App.waitUntil(() -> read.bookmarkIdentifyIcon.getVisibility() == View.GONE);
    }

    @Test
    public void markingTheChapterReadEncouragesAndGoesOn() {
        ActivityController<MainActivity> main = App.openMain();
        ReadFragment read = openReadTab(main);
        read.loadChapter(8, 4, null);
        // Read to its end, the chapter offers to be marked read.
        read.recyclerContent.smoothScrollToPosition(read.recyclerContent.getAdapter().getItemCount() - 1);
        // Five seconds of main-looper time let the smooth scroll finish, so the end of the list is
        // reached before the button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        App.waitUntil(() -> read.markReadButton.isShown() && "Mark as read".equals(read.markReadButton.getText().toString()));
        read.markReadButton.performClick();
        // The mark-read row is looked up by edition 1, book 8 and chapter 4, the Ruth 4 loaded
        // above.
        App.waitUntil(() -> query(db -> db.getMarkReadDao().getMardReadsWithChapterIdSpace(1, 8, 4)) != null);
        // Marking Ruth 4, the last chapter of Ruth, moves the reader on to 1 Samuel 1.
        assertEquals("1 Samuel 1", title(read));

        ShadowActivity.IntentForResult request = startedForResult(main.get(), EncourageActivity.class);
        EncourageActivity encourage = Robolectric.buildActivity(EncourageActivity.class, request.intent).setup().get();
        // The encouragement screen loads its count asynchronously, so the test waits for the text
        // rather than reading it right away.
        App.waitUntil(() -> "You read 1 chapters of Ruth".equals(encourage.binding.subTitleText.getText().toString()));

        // ReadMarkSuccessActivity is started directly with the chapter name extra, since marking a
        // chapter read starts EncourageActivity instead.
        Intent older = new Intent(RuntimeEnvironment.getApplication(), ReadMarkSuccessActivity.class).putExtra("chaptername", "Ruth 4");
        ReadMarkSuccessActivity success = Robolectric.buildActivity(ReadMarkSuccessActivity.class, older).setup().get();
        assertEquals("Ruth 4", success.binding.readChapter.getText().toString());
        // Going back from the success screen leaves RESULT_OK as its result.
        success.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
    }

    @Test
    public void aVerseIsCopiedAndSharedAsTextWithItsReference() {
        ReadFragment read = openReadTab(App.openMain());
        read.loadChapter(43, 3, null);
        // Index 15 is John 3:16, kept so the copied text can be compared with the verse as the
        // adapter holds it.
        ChapterContent verse = read.chapterAdapter.getContents().get(15);
        tapVerse(read, 16).binding.tvPopShareWord.performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.ll_share_download).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text begins with the verse, a line break, then "-- John 3:16" and another
        // line break; anything after that is not checked.
        assertTrue(copied, copied.startsWith(verse.getContent() + "\n-- John 3:16\n"));

        tapVerse(read, 16).binding.tvPopShareWord.performClick();
        ShareDialog again = (ShareDialog) ShadowDialog.getLatestDialog();
        again.findViewById(R.id.ll_share_more).performClick();
        // Share more starts a system chooser, and the ACTION_SEND intent it wraps is found under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(verse.getContent() + "\n-- John 3:16\n"));
    }

    @Test
    public void severalVersesAreCopiedWithTheirReference() {
        ReadFragment read = openReadTab(App.openMain());
        read.loadChapter(43, 3, null);
        tapVerse(read, 16).binding.tvPopMultiselect.performClick();
        // A second of main-looper time lets the multi-select bar finish appearing before the next
        // verse is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(read.isMultiSelectVisible());
        // In multi-select mode a tap on a verse adds it to the selection, giving two selected
        // verses.
        tapVerse(read, 17);
        assertEquals(2, read.chapterAdapter.selectedContents.size());
        read.multiSelectBottomLayout.findViewById(R.id.multi_sharetext_btn).performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_share_download).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains(read.chapterAdapter.getContents().get(15).getContent()));
        assertTrue(copied, copied.contains(read.chapterAdapter.getContents().get(16).getContent()));
        // Two consecutive verses are given as a range, so 16 and 17 show as "John 3:16-17".
        assertTrue(copied, copied.contains("\n-- John 3:16-17\n"));
    }
}

/*
 * Checks that highlights, bookmarks and notes travel between the app and the server, using the
 * Backend rule and synchronous HttpClient calls to see what the server holds after each step.
 * Every server-side list is asked for through onServer with one of the three request builders.
 * Those builders read the user id from UserSession, so they must be built after a sign-in.
 * Device-side rows are read through VerseToolsTest.query, and the reading screen is driven with
 * the shared tapVerse and openReadTab helpers. One test wipes the local database and settings,
 * then signs in again to prove the server copy is restored.
 */
package com.dradaza.bible.ui.read;

import static com.dradaza.bible.ui.read.ReadFragmentTest.openReadTab;
import static com.dradaza.bible.ui.read.VerseToolsTest.query;
import static com.dradaza.bible.ui.read.VerseToolsTest.shownColour;
import static com.dradaza.bible.ui.read.VerseToolsTest.tapVerse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.note.BookMark;
import com.dradaza.bible.dao.note.BookNote;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.note.Highlight;
import com.dradaza.bible.entity.note.BibleOriContentBean;
import com.dradaza.bible.entity.note.GetNotesBean;
import com.dradaza.bible.entity.note.MyNoteItemBean;
import com.dradaza.bible.entity.note.NoteItemBean;
import com.dradaza.bible.ui.user.LoginActivity;
import com.dradaza.bible.utils.SPUtil;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import api.request2.UserCreateRequest;
import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.net.RequestParams;
import app.popup.ReadToolsPopup;
import auth.LoginResponse;
import n2.NoteRequest;
import request.GetBookMarkListRequest;
import request.GetBookNoteListRequest;
import request.GetHighlightListRequest;
import request.SaveBookNoteRequest;
import testing.Accounts;
import testing.Backend;
import testing.FreshState;

/** Notes, bookmarks and highlights kept on the server for a signed-in user, and other people's notes on a verse. */
@RunWith(RobolectricTestRunner.class)
public class NoteSyncTest {

    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    /** Makes READER's email account with a password the sign-in screen accepts. */
    private static int registerReader() {
        // The account is created directly through the API rather than the sign-up screen, so the
        // later sign-in test can type this exact email and password into LoginActivity.
        UserCreateRequest request = new UserCreateRequest();
        request.login_type = "email";
        request.email = "reader@reader.example";
        request.password = "Reader1234";
        request.user_name = "Reader";
        request.remark = "email";
        // requestSync blocks until the backend answers, so the session below is set before any
        // test code runs that depends on a signed-in user.
        LoginResponse response = new HttpClient(App.c).requestSync(request, LoginResponse.class);
        // Storing both the user info and the token leaves the app signed in as this account, so
        // saves made next through BookNoteDbManager carry this user id and are sent up.
        UserSession.getInstance().saveUserInfo(response.getUserInfo());
        UserSession.getInstance().setToken(response.getToken());
        // The id is returned so callers can compare it with UserSession and with rows in the local
        // database after a reinstall.
        return response.getUserInfo().getUserId();
    }

    /** What the server keeps for the signed-in user, asked through a list request of the app. */
    private static ArrayList<MyNoteItemBean> onServer(RequestParams request) {
        // The nested TypeToken builds the full generic type ApiResponse<ArrayList<MyNoteItemBean>>
        // for Gson, so each list element is parsed as a MyNoteItemBean rather than a generic map.
        ApiResponse<ArrayList<MyNoteItemBean>> answer = new HttpClient(App.c).requestSync(request,
                TypeToken.getParameterized(ApiResponse.class, TypeToken.getParameterized(ArrayList.class, MyNoteItemBean.class).getType()).getType());
        return answer.getData();
    }

    /**
     * The three list builders differ only in request class; each sends the current session user,
     * edition 1 and a size of 100.
     */
    private static GetHighlightListRequest highlights() {
        GetHighlightListRequest request = new GetHighlightListRequest();
        request.user_id = UserSession.getInstance().getUserId();
        request.edition_id = 1;
        request.size = 100;
        return request;
    }

    private static GetBookMarkListRequest bookmarks() {
        GetBookMarkListRequest request = new GetBookMarkListRequest();
        request.user_id = UserSession.getInstance().getUserId();
        request.edition_id = 1;
        request.size = 100;
        return request;
    }

    private static GetBookNoteListRequest notes() {
        GetBookNoteListRequest request = new GetBookNoteListRequest();
        request.user_id = UserSession.getInstance().getUserId();
        request.edition_id = 1;
        request.size = 100;
        return request;
    }

    @Test
    public void eachChangeIsSentToTheServerWhenSignedIn() {
        // The bound user id is kept to check that rows on the server and on the device belong to
        // this account.
        int me = Accounts.signIn("Reader").getUserId();
        ReadFragment read = openReadTab(testing.App.openMain());
        ReadToolsPopup popup = tapVerse(read, 1);
        // Opening the highlight tools and then pressing green makes one highlight on Genesis 1:1;
        // the bookmark click below bookmarks the shown chapter.
        popup.binding.tvPopHightlight.performClick();
        popup.binding.greenColorBtn.performClick();
        popup.dismiss();
        read.bookmarkIcon.performClick();
        // Both lists are polled together because the uploads run in the background and may finish
        // in either order.
        testing.App.waitUntil(() -> onServer(highlights()).size() == 1 && onServer(bookmarks()).size() == 1);
        MyNoteItemBean highlight = onServer(highlights()).get(0);
        // The green button is stored on the server as "#2DBE60", the same string VerseToolsTest
        // pairs with that button.
        assertEquals("#2DBE60", highlight.getColor());
        assertEquals(me, highlight.getUserId());
        assertEquals(1, highlight.getChapterId());
        assertEquals(1, highlight.getSentence());
        // The local row for user me, edition 1, Genesis 1:1 must end up holding the server's
        // highlight id, which shows the server's answer is written back into the device database.
        testing.App.waitUntil(() -> query(db -> db.getHighlightDao().getHighlight(me, 1, 1, 1, 1)).getHighlight_id() == highlight.getHighlightId());

        // The verse is already highlighted, so the popup opens with the colour choices showing and
        // blue can be pressed without first tapping the highlight tool.
        popup = tapVerse(read, 1);
        popup.binding.blueColorBtn.performClick();
        popup.dismiss();
        testing.App.waitUntil(() -> "#4C9BF7".equals(onServer(highlights()).get(0).getColor()));

        // Pressing the highlight tool on a highlighted verse removes the highlight, and a second
        // bookmark click removes the bookmark; both server lists must then be empty.
        popup = tapVerse(read, 1);
        popup.binding.tvPopHightlight.performClick();
        popup.dismiss();
        read.bookmarkIcon.performClick();
        testing.App.waitUntil(() -> onServer(highlights()).isEmpty() && onServer(bookmarks()).isEmpty());
    }

    @Test
    public void aFreshInstallSignedInWithTheSameAccountGetsThemBack() {
        // The local rows below are saved while signed in, so BookNoteDbManager uploads them; the
        // wait at the end makes sure all three reach the server before the device state is wiped.
        int me = registerReader();
        BookNoteDbManager.getInstance().saveHightlight(new Highlight(0, me, "", 1, 1, 1, 1, "#E73B50", 100L, 0));
        BookNoteDbManager.getInstance().saveBookMark(new BookMark(0, me, 1, 43, 3, "", 200L, 0));
        BookNote note = new BookNote();
        note.setUser_id(me);
        note.setEdition_id(1);
        note.setChapter(43);
        note.setSpace(3);
        // The notebook JSON ties the note to John 3:16; the content checked after the reinstall is
        // the separate content field.
        note.setNotebook("[{\"chapter_id\":43,\"space\":3,\"sentence\":16,\"content\":\"\"}]");
        note.setIs_private(1);
        note.setContent("Loved, and given.");
        note.setAddtime(300L);
        BookNoteDbManager.getInstance().saveBookNote(note);
        testing.App.waitUntil(() -> onServer(highlights()).size() == 1 && onServer(bookmarks()).size() == 1 && onServer(notes()).size() == 1);

        // A fresh install: no settings, no session, no note database.
        BookNoteDbManager.getInstance().getNoteDatabase().close();
        // The database is closed before its file is deleted, so the deletion does not start while
        // a connection to it is still open.
        RuntimeEnvironment.getApplication().deleteDatabase("bible_note_db");
        // Clearing "book_config" drops the saved session and the sync flag as well, so coldStart
        // behaves like a first launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("book_config", Context.MODE_PRIVATE).edit().clear().commit();
        testing.App.coldStart();

        testing.App.openMain();
        // Signing in through the real screen is what must start the download; registerReader is
        // not called again here.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.b.emailInput.setText("reader@reader.example");
        login.b.passwordInput.setText("Reader1234");
        login.b.loginButton.performClick();
        // The wait for the session comes first, because the queries below use me and only return
        // rows once the download has saved them under that id.
        testing.App.waitUntil(() -> UserSession.getInstance().getUserId() == me);
        testing.App.waitUntil(() -> query(db -> db.getBookNoteDao().getAllBookNotes(me, 1)).size() == 1
                && query(db -> db.getHighlightDao().getAllHighlights(me, 1)).size() == 1
                && query(db -> db.getBookMarDao().getAllBookmarks(me, 1)).size() == 1);
        // The flag read here is stored only after a successful download, so its true value
        // separates a restore from rows that were never removed.
        assertTrue(SPUtil.getInstant().get(BookNoteDbManager.KEY_SYNC_NOTE_FROM_NET_SUCCESS, false));
        assertEquals("Loved, and given.", query(db -> db.getBookNoteDao().getAllBookNotes(me, 1)).get(0).getContent());

        ReadFragment read = openReadTab(testing.App.openMain());
        // The restored highlight has to be drawn on Genesis 1:1 in its saved colour, not just be
        // present in the database.
        testing.App.waitUntil(() -> shownColour(read, 1) != null);
        assertEquals(Color.parseColor("#E73B50"), (int) shownColour(read, 1));
    }

    @Test
    public void otherPeoplesNotesOnAVerseAreShownAndLiked() {
        // Neighbour's note is posted straight to the server, so the reader's screen can only learn
        // of it from the network.
        Accounts.signIn("Neighbour");
        BibleOriContentBean verse = new BibleOriContentBean();
        verse.setChapterId(43);
        verse.setSpace(3);
        verse.setSentence(16);
        // The verse text comes from the Bible database, so the shared notebook entry matches what
        // the app itself would send for John 3:16.
        verse.setContent(DaoManager.getInstance().queryInSpaceOneContent(43, 3, 16).getContent());
        SaveBookNoteRequest shared = new SaveBookNoteRequest();
        shared.user_id = UserSession.getInstance().getUserId();
        shared.edition_id = 1;
        shared.notebook = new ArrayList<>();
        shared.notebook.add(verse);
        shared.content = "The whole gospel in one verse.";
        shared.chapter = 43;
        shared.space = 3;
        shared.sentence = 16;
        new HttpClient(App.c).requestSync(shared, ApiResponse.class);

        Accounts.signIn("Reader");
        ReadFragment read = openReadTab(testing.App.openMain());
        read.loadChapter(43, 3, null);
        // Contents are zero-based, so index 15 is verse 16; index 14, verse 15, must stay unmarked
        // because the note is on one verse only.
        testing.App.waitUntil(() -> read.chapterAdapter.getContents().get(15).isOtherNote());
        assertFalse(read.chapterAdapter.getContents().get(14).isOtherNote());

        ReadToolsPopup popup = tapVerse(read, 16);
        // The popup loads other people's notes for the tapped verse asynchronously, so the test
        // waits for the one from Neighbour.
        testing.App.waitUntil(() -> popup.noteAdapter.getItemCount() == 1);
        NoteItemBean note = (NoteItemBean) popup.noteAdapter.getItem(0);
        assertEquals("Neighbour", note.getNickname());
        assertEquals("The whole gospel in one verse.", note.getContent());

        testing.App.waitUntil(() -> popup.binding.recyclerview.getChildCount() > 0);
        // The like is pressed on the first row drawn; the recycler must have laid out a child
        // first, which is what the previous wait ensures.
        popup.binding.recyclerview.getChildAt(0).findViewById(bible.offline.lite.kjvbible.R.id.like_layout).performClick();
        NoteRequest again = new NoteRequest();
        again.user_id = UserSession.getInstance().getUserId();
        again.edition_id = 1;
        again.chapter = 43;
        again.space = 3;
        again.sentence = 16;
        // The like count is read back from the server with a NoteRequest for John 3:16 until it
        // reaches 1, so the test does not depend on how the popup redraws.
        testing.App.waitUntil(() -> {
            ApiResponse<GetNotesBean> answer = new HttpClient(App.c).requestSync(again,
                    TypeToken.getParameterized(ApiResponse.class, GetNotesBean.class).getType());
            return answer.getData().getNotes().get(0).getLikeCount() == 1;
        });
        popup.dismiss();

        // With the setting off, nobody else's notes are marked.
        SPUtil.getInstant().save("read_show_other_note", 0);
        read.loadChapter(43, 3, null);
        testing.App.waitUntil(() -> !read.chapterAdapter.getContents().get(15).isOtherNote());
    }
}

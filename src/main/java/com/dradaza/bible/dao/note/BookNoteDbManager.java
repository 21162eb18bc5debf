/*
 * Stores a user's bookmarks, notes, highlights and read marks in a single Room database and
 * mirrors bookmark, note and highlight writes to a server through blocking HttpClient.requestSync
 * calls. Every query except the read-mark ones is scoped by the logged-in user id and the current
 * Bible edition id, both captured when a method is called. Public reads return Singles that run on
 * the io_main scheduler pair. Writes save locally first and then, when syncing is wanted and the
 * user is logged in, upload and store the server id with isSuccess 1. syncNoteDataToNet retries
 * rows not yet uploaded, syncNoteDataFromNet pulls notes, highlights and bookmarks in that order,
 * and the user-id methods reassign rows between logged-out (0) and logged-in owners.
 */
package com.dradaza.bible.dao.note;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.note.BibleOriContentBean;
import com.dradaza.bible.entity.note.BookMarkBean;
import com.dradaza.bible.entity.note.HighLightBean;
import com.dradaza.bible.entity.note.MyNoteItemBean;
import com.dradaza.bible.entity.note.NoteItemBean;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;
import com.dradaza.bible.utils.SPUtil;

import app.net.ApiResponse;
import app.net.HttpClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.bible.support.UserSession;

import request.SaveBookMarkRequest;
import request.DelBookMarkRequest;
import request.GetHighlightListRequest;
import request.SaveBookNoteRequest;
import request.DelBookNoteRequest;
import request.EditBookNoteRequest;
import request.GetBookNoteListRequest;
import request.GetBookMarkListRequest;
import request.DelHighlightRequest;
import request.UpdateHighlightColorRequest;
import request.SaveHighlightRequest;

import util.JsonUtil;


/**
 * One instance per process, reached through getInstance; every method shares its one Room database
 * and one HTTP client.
 */
public class BookNoteDbManager {
    /**
     * SPUtil key that records whether the most recent syncNoteDataFromNet run received all three
     * lists from the server.
     */
    public static String KEY_SYNC_NOTE_FROM_NET_SUCCESS = "sync_note_from_net_success";
    private static BookNoteDbManager mBookNoteDbManager;
    /**
     * The step from schema version 1 to 2 only adds the MarkRead table. Its composite primary key
     * allows one row per edition_id, chapter_id and space combination.
     */
    public Migration m_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps the statement from failing when the table is already present at
            // migration time.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `MarkRead` (`edition_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `space` INTEGER NOT NULL, `sentence` TEXT, `addtime` INTEGER NOT NULL, PRIMARY KEY(`edition_id`, `chapter_id`, `space`))");
        }
    };
    private NoteDatabase mNoteDatabase;
    private HttpClient mBibleApi;

    /**
     * Private, so instances are made only through getInstance. Registering m_1_2 lets Room open a
     * version-1 bible_note_db file by upgrading it rather than throwing for a missing migration
     * path.
     */
    private BookNoteDbManager() {
        mNoteDatabase = Room.databaseBuilder(
                App.context, NoteDatabase.class, "bible_note_db"
        ).addMigrations(m_1_2).build();
        mBibleApi = new HttpClient(App.context);
    }

    /**
     * synchronized makes the lazy null check and creation atomic, so two threads calling at once
     * cannot build two databases over the same file.
     */
    public static synchronized BookNoteDbManager getInstance() {
        if (mBookNoteDbManager == null) {
            mBookNoteDbManager = new BookNoteDbManager();
        }
        return mBookNoteDbManager;
    }

    /**
     * Blocking request that removes a note on the server by its note_book_id, so it must run off
     * the main thread, as it does inside delBookNote's Single. The response is not read, so the
     * local delete stands whatever the server answers.
     */
    private void delBookNoteToNet(BookNote note) {
        int userId = UserSession.getInstance().getUserId();
        int editionId = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        DelBookNoteRequest request = new DelBookNoteRequest();
        request.user_id = userId;
        request.edition_id = editionId;
        request.note_book_id = note.getNote_book_id();
        mBibleApi.requestSync(request, ApiResponse.class);
    }

    /**
     * The local delete runs before the server delete inside the Single body. The eager subscribe
     * starts the work at once, so callers need not subscribe. This Single has no cache(), so each
     * extra subscription by a caller runs both the local delete and the network call again.
     */
    public Single<Boolean> delBookMark(final BookMark bookMark) {
        Single<Boolean> observable2 = Single.<Boolean>create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                mNoteDatabase.getBookMarDao().delBookMark(bookMark);
                delBookMarkToNet(bookMark);
                emitter.onSuccess(true);
            }
        }).compose(RxSchedulersHelper.io_main());
        observable2.subscribe();
        return observable2;
    }

    /**
     * Same order and eager start as delBookMark: the Room delete first, then the blocking server
     * delete, then success. Again there is no cache().
     */
    public Single<Boolean> delBookNote(final BookNote bookNote) {
        Single<Boolean> observable2 = Single.<Boolean>create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                mNoteDatabase.getBookNoteDao().delBookNote(bookNote);
                delBookNoteToNet(bookNote);
                emitter.onSuccess(true);
            }
        }).compose(RxSchedulersHelper.io_main());
        observable2.subscribe();
        return observable2;
    }

    /**
     * Identifies the bookmark by its server mark_id together with the current user and edition.
     * The call blocks, and its response is ignored.
     */
    public void delBookMarkToNet(BookMark bookMark) {
        int userId = UserSession.getInstance().getUserId();
        int editionId = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        DelBookMarkRequest request = new DelBookMarkRequest();
        request.mark_id = bookMark.getMark_id();
        request.user_id = userId;
        request.edition_id = editionId;
        mBibleApi.requestSync(request, ApiResponse.class);
    }

    /**
     * Removes the highlight locally, then on the server, inside one io-scheduled body. It is
     * started immediately and not cached, like the other delete methods.
     */
    public Single<Boolean> delHightlight(final Highlight highlight) {
        Single<Boolean> observable2 = Single.<Boolean>create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                mNoteDatabase.getHighlightDao().delHighlight(highlight);
                delHighlightToNet(highlight);
                emitter.onSuccess(true);
            }
        }).compose(RxSchedulersHelper.io_main());
        observable2.subscribe();
        return observable2;
    }

    /**
     * Blocking server delete keyed by highlight_id plus the current user and edition, with the
     * response discarded.
     */
    public void delHighlightToNet(Highlight highlight) {
        int userId = UserSession.getInstance().getUserId();
        int editionId = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        DelHighlightRequest request = new DelHighlightRequest();
        request.user_id = userId;
        request.edition_id = editionId;
        request.highlight_id = highlight.getHighlight_id();
        mBibleApi.requestSync(request, ApiResponse.class);
    }

    /**
     * Sends only the server note id and the new text. saveBookNote reaches it only on its update
     * branch, where note_book_id is already positive.
     */
    public void editBookNoteToNet(BookNote bookNote) {
        EditBookNoteRequest request = new EditBookNoteRequest();
        request.note_book_id = bookNote.getNote_book_id();
        request.content = bookNote.getContent();
        mBibleApi.requestSync(request, ApiResponse.class);
    }

    public Single<ArrayList<BookNote>> getAllBookNotes() {

        // The user and edition ids are read when this method is called, not when the Single is
        // subscribed. A Single built before a login or edition switch therefore still queries with
        // the old values.
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<ArrayList<BookNote>>create(new SingleOnSubscribe<ArrayList<BookNote>>() {

            @Override
            public void subscribe(SingleEmitter<ArrayList<BookNote>> emitter) {
                ArrayList<BookNote> bookmarks = (ArrayList<BookNote>) mNoteDatabase.getBookNoteDao().getAllBookNotes(userid, editionid);
                emitter.onSuccess(bookmarks);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Same pattern as getAllBookNotes: the ids are captured now and the DAO list is emitted on the
     * io scheduler.
     */
    public Single<ArrayList<BookMark>> getAllBookmarks() {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<ArrayList<BookMark>>create(new SingleOnSubscribe<ArrayList<BookMark>>() {

            @Override
            public void subscribe(SingleEmitter<ArrayList<BookMark>> emitter) {
                ArrayList<BookMark> bookmarks = (ArrayList<BookMark>) mNoteDatabase.getBookMarDao().getAllBookmarks(userid, editionid);
                emitter.onSuccess(bookmarks);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * The ids are captured at call time, and every highlight for that user and edition is emitted
     * as one list.
     */
    public Single<ArrayList<Highlight>> getAllHighlights() {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<ArrayList<Highlight>>create(new SingleOnSubscribe<ArrayList<Highlight>>() {

            @Override
            public void subscribe(SingleEmitter<ArrayList<Highlight>> emitter) {
                ArrayList<Highlight> Highlights = (ArrayList<Highlight>) mNoteDatabase.getHighlightDao().getAllHighlights(userid, editionid);
                emitter.onSuccess(Highlights);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Uses the same DAO query that syncNoteDataToNet uses to choose which bookmarks to upload
     * again.
     */
    public Single<ArrayList<BookMark>> getAllNotSuccessBookmarks() {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<ArrayList<BookMark>>create(new SingleOnSubscribe<ArrayList<BookMark>>() {

            @Override
            public void subscribe(SingleEmitter<ArrayList<BookMark>> emitter) {
                ArrayList<BookMark> bookmarks = (ArrayList<BookMark>) mNoteDatabase.getBookMarDao().getAllNotSuccessBookmarks(userid, editionid);
                emitter.onSuccess(bookmarks);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Highlight counterpart of getAllNotSuccessBookmarks, backed by the query that
     * syncNoteDataToNet retries from.
     */
    public Single<ArrayList<Highlight>> getAllNotSuccessHighlights() {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<ArrayList<Highlight>>create(new SingleOnSubscribe<ArrayList<Highlight>>() {

            @Override
            public void subscribe(SingleEmitter<ArrayList<Highlight>> emitter) {
                ArrayList<Highlight> Highlights = (ArrayList<Highlight>) mNoteDatabase.getHighlightDao().getAllNotSuccessHighlights(userid, editionid);
                emitter.onSuccess(Highlights);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Note counterpart of the two methods above; it calls getAllNotSuccessBookNotes on the DAO,
     * which is the query syncNoteDataToNet uploads from.
     */
    public Single<ArrayList<BookNote>> getAllNoteSuccessBookNotes() {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<ArrayList<BookNote>>create(new SingleOnSubscribe<ArrayList<BookNote>>() {

            @Override
            public void subscribe(SingleEmitter<ArrayList<BookNote>> emitter) {
                ArrayList<BookNote> bookmarks = (ArrayList<BookNote>) mNoteDatabase.getBookNoteDao().getAllNotSuccessBookNotes(userid, editionid);
                emitter.onSuccess(bookmarks);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Finds the note covering one sentence. It loads the notes for the chapter and space, decodes
     * each note's notebook JSON into BibleOriContentBean entries, and takes the first note with an
     * entry matching chapter, space and sentence. Example: a note whose notebook lists sentences 2
     * and 3 of space 5 is returned for sentence 3 but not for sentence 4.
     */
    public Single<BookNote> getBookNote(final long chapter_id, final int space, final int sentence) {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<BookNote>create(new SingleOnSubscribe<BookNote>() {

            @Override
            public void subscribe(SingleEmitter<BookNote> emitter) {
                BookNote result = null;
                ArrayList<BookNote> lists = (ArrayList<BookNote>) mNoteDatabase.getBookNoteDao().getBookNotes(userid, editionid, (int) chapter_id, space);
                for (BookNote item : lists) {
                    Type type = JsonUtil.getListType(BibleOriContentBean.class);

                    ArrayList<BibleOriContentBean> bookNoteContent = (ArrayList<BibleOriContentBean>) JsonUtil.fromJson(item.getNotebook(), type);
                    // Notes whose notebook decodes to null or to an empty list cannot cover any
                    // sentence, so they are skipped.
                    if (bookNoteContent == null || bookNoteContent.size() == 0) continue;
                    for (int i = 0; i < bookNoteContent.size(); i++) {
                        BibleOriContentBean bean = bookNoteContent.get(i);
                        if (bean.getChapterId() == chapter_id && bean.getSpace() == space && bean.getSentence() == sentence) {
                            result = item;
                            break;
                        }
                    }
                    // break above leaves only the inner loop. This check stops the outer loop, so
                    // the first matching note in DAO order wins.
                    if (result != null) break;
                }
                // RxJava Singles reject null values, so "no note" is emitted as a new empty
                // BookNote. Callers must test its fields, such as note_book_id, rather than test
                // for null.
                if (result == null) {
                    result = new BookNote();
                }
                emitter.onSuccess(result);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Returns every note stored for the chapter and space, unfiltered by sentence; getBookNote
     * narrows this same query to one sentence.
     */
    public Single<ArrayList<BookNote>> getBookNotes(final int chapter_id, final int space) {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<ArrayList<BookNote>>create(new SingleOnSubscribe<ArrayList<BookNote>>() {

            @Override
            public void subscribe(SingleEmitter<ArrayList<BookNote>> emitter) {
                ArrayList<BookNote> bookmarks = (ArrayList<BookNote>) mNoteDatabase.getBookNoteDao().getBookNotes(userid, editionid, chapter_id, space);
                emitter.onSuccess(bookmarks);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Emits a new empty BookMark when the DAO finds none, for the same null rule as getBookNote.
     */
    public Single<BookMark> getBookmark(final int chapter_id, final int space) {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<BookMark>create(new SingleOnSubscribe<BookMark>() {

            @Override
            public void subscribe(SingleEmitter<BookMark> emitter) {
                BookMark bookmarks = (BookMark) mNoteDatabase.getBookMarDao().getBookmark(userid, editionid, chapter_id, space);
                if(bookmarks == null) bookmarks = new BookMark();
                emitter.onSuccess(bookmarks);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Looks up a highlight down to the sentence, and emits a new empty Highlight when none exists
     * so the Single never carries null.
     */
    public Single<Highlight> getHighlight(final int chapter_id, final int space, final int sentence) {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<Highlight>create(new SingleOnSubscribe<Highlight>() {

            @Override
            public void subscribe(SingleEmitter<Highlight> emitter) {
                Highlight bookmarks = (Highlight) mNoteDatabase.getHighlightDao().getHighlight(userid, editionid, chapter_id, space, sentence);
                if (bookmarks == null) {
                    bookmarks = new Highlight();
                }
                emitter.onSuccess(bookmarks);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    public Single<ArrayList<Highlight>> getHighlights(final int chapter_id, final int space) {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<ArrayList<Highlight>>create(new SingleOnSubscribe<ArrayList<Highlight>>() {

            @Override
            public void subscribe(SingleEmitter<ArrayList<Highlight>> emitter) {
                ArrayList<Highlight> bookmarks = (ArrayList<Highlight>) mNoteDatabase.getHighlightDao().getHighlights(userid, editionid, chapter_id, space);
                emitter.onSuccess(bookmarks);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Read-mark queries take only the edition and chapter, with no user id, so read marks are
     * shared by every login on the device. A null DAO result becomes an empty list.
     */
    public Single<List<MarkRead>> getMardReadsWithChapterId(final int chapter_id) {
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<List<MarkRead>>create(new SingleOnSubscribe<List<MarkRead>>() {

            @Override
            public void subscribe(SingleEmitter<List<MarkRead>> emitter) {
                List<MarkRead> result = (List<MarkRead>) mNoteDatabase.getMarkReadDao().getMardReadsWithChapterId(editionid, chapter_id);
                if (result == null) {
                    result = new ArrayList<>();
                }
                emitter.onSuccess(result);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Emits the raw number of read-mark rows for the chapter in the current edition.
     */
    public Single<Long> getMardReadsWithChapterIdCount(final int chapter_id) {
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<Long>create(new SingleOnSubscribe<Long>() {

            @Override
            public void subscribe(SingleEmitter<Long> emitter) {
                long result = mNoteDatabase.getMarkReadDao().getMardReadsWithChapterIdCount(editionid, chapter_id);
                emitter.onSuccess(result);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Gives the percentage of a chapter marked read, truncated toward zero. It divides the
     * read-mark count by the chapter total held in the Bible content database. Example: 7 marked
     * of 20 gives 0.35, times 100 gives 35; 1 marked of 3 gives 33.33, stored as 33.
     */
    public Single<Long> getMardReadsWithChapterIdPercent(final int chapter_id) {
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<Long>create(new SingleOnSubscribe<Long>() {

            @Override
            public void subscribe(SingleEmitter<Long> emitter) {
                long count = mNoteDatabase.getMarkReadDao().getMardReadsWithChapterIdCount(editionid, chapter_id);
                long bookContentCount = 0;
                // The total is the count of the first BookChapter row returned for the chapter id.
                // When no row comes back the total stays 0.
                List<BookChapter> books = DaoManager.getInstance().queryInBookChapter(chapter_id);
                if (books != null && books.size() > 0) {
                    bookContentCount = books.get(0).getCount();
                }
                // Casting to float before dividing avoids integer division, which would give 0 for
                // any partly read chapter.
                float percent = (float) count / bookContentCount;
                long resultPercent = (long) (percent * 100);
                emitter.onSuccess(resultPercent);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Emits the read mark for one space, or a new empty MarkRead when none is stored.
     */
    public Single<MarkRead> getMardReadsWithChapterIdSpace(final int chapter_id, final int space) {
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<MarkRead>create(new SingleOnSubscribe<MarkRead>() {

            @Override
            public void subscribe(SingleEmitter<MarkRead> emitter) {
                MarkRead result = (MarkRead) mNoteDatabase.getMarkReadDao().getMardReadsWithChapterIdSpace(editionid, chapter_id, space);
                if (result == null) {
                    result = new MarkRead();
                }
                emitter.onSuccess(result);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Adds three separate count queries for the current user and edition: bookmarks, notes and
     * highlights. They are not run in one transaction, so rows changing between queries can make
     * the sum mix states.
     */
    public Single<Long> getNoteAndHighlightAndMarkCount() {
        final int userid = UserSession.getInstance().getUserId();
        final int editionid = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        return Single.<Long>create(new SingleOnSubscribe<Long>() {

            @Override
            public void subscribe(SingleEmitter<Long> emitter) {

                Long markCount = mNoteDatabase.getBookMarDao().getAllBookmarkCount(userid, editionid);
                Long noteCount = mNoteDatabase.getBookNoteDao().getAllBookNoteCount(userid, editionid);
                Long hightCount = mNoteDatabase.getHighlightDao().getAllHighlightCount(userid, editionid);

                Long result = markCount + noteCount + hightCount;
                emitter.onSuccess(result);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Exposes the shared database for direct DAO calls, as syncNoteDataToNet makes. Those calls
     * run on the caller's thread, not through the io scheduler.
     */
    public NoteDatabase getNoteDatabase() {
        return mNoteDatabase;
    }

    /**
     * Convenience overload that always uploads after the local save.
     */
    public Single<Long> saveBookMark(final BookMark bookMark) {
        return saveBookMark(bookMark, true);
    }

    /**
     * 底层保存书签
     *
     */
    public Single<Long> saveBookMark(final BookMark bookMark, final boolean isSyncNet) {
        // The local save comes first, so the bookmark is kept even when the user is logged out or
        // the upload fails. The emitted value is what the DAO's local save returns, not the server
        // mark_id. cache() plus the eager subscribe means the body runs once, and later
        // subscribers receive that stored result.
        Single<Long> observable2 = Single.<Long>create(new SingleOnSubscribe<Long>() {

            @Override
            public void subscribe(SingleEmitter<Long> emitter) {
                Long result = (Long) mNoteDatabase.getBookMarDao().saveBookMark(bookMark);
                if (isSyncNet) saveBookMarkToNet(bookMark);
                emitter.onSuccess(result);
            }
        }).compose(RxSchedulersHelper.io_main()).cache();
        observable2.subscribe();
        return observable2;
    }

    /**
     * Uploads one bookmark. When the server returns a positive mark_id, it writes that id and
     * isSuccess 1 back into the local row. A logged-out user returns at once with nothing changed,
     * so the row stays in the not-yet-uploaded state.
     */
    public void saveBookMarkToNet(BookMark bookMark) {

        if (!UserSession.getInstance().isLogin()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        int editionId = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        SaveBookMarkRequest request = new SaveBookMarkRequest();
        request.chapter = bookMark.getChapter();
        request.space = bookMark.getSpace();
        request.user_id = userId;
        request.edition_id = editionId;
        // The text is sent only when non-empty; otherwise the request's content field keeps its
        // default.
        if (!TextUtils.isEmpty(bookMark.getContent())) request.content = bookMark.getContent();
        Type type = JsonUtil.getParameterizedType(ApiResponse.class, BookMarkBean.class);
        ApiResponse<BookMarkBean> response = mBibleApi.requestSync(request, type);
        if (response == null) return;
        BookMarkBean data = response.getData();
        int mark_id = 0;
        if(data != null) mark_id = data.getMarkId();
        // A null data object or an id of 0 or less counts as failure, and nothing local is
        // changed.
        if (mark_id > 0) {
            bookMark.setMark_id(mark_id);
            bookMark.setIsSuccess(1);
            mNoteDatabase.getBookMarDao().saveBookMark(bookMark);
            // The reassignment is matched by the current edition, chapter and space, so all such
            // user-0 bookmark rows move to the logged-in user.
            if (bookMark.getUser_id() == 0) {
                //非登录状态保存，需要更新未登录期间保存的UserId为0的数据
                mNoteDatabase.getBookMarDao().updateBookMarkUserId(userId, editionId
                        , bookMark.getChapter()
                        , bookMark.getSpace());
            }
        }
    }

    /**
     * Convenience overload that uploads or edits on the server after the local write.
     */
    public Single<Long> saveBookNote(final BookNote bookNote) {
        return saveBookNote(bookNote, true);
    }

    /**
     * 底层保存笔记
     *
     */
    public Single<Long> saveBookNote(final BookNote bookNote, final boolean isSyncNet) {
        // Chooses between insert and update by note_book_id, as the inline notes say. The Single
        // is cached and started eagerly, like saveBookMark.
        Single<Long> observable2 = Single.<Long>create(new SingleOnSubscribe<Long>() {

            @Override
            public void subscribe(SingleEmitter<Long> emitter) {
                // Stays 0 on the update branch. Only the two insert branches set it from the DAO,
                // so callers cannot rely on it as a row id after an edit.
                Long result = 0L;
                if (bookNote.getNote_book_id() <= 0) {//没有保存过，使用影入
                    result = (Long) mNoteDatabase.getBookNoteDao().saveBookNote(bookNote);
                    if (isSyncNet) saveBookNoteToNet(bookNote);
                } else {//已经保存成功过，更新
                    // Only content and privacy are copied onto the stored row. The passed note's
                    // other fields, such as notebook, chapter and space, do not change the stored
                    // note during an edit.
                    BookNote lastbookNote = (BookNote) mNoteDatabase.getBookNoteDao().getBookNote(bookNote.getNote_book_id());
                    if (lastbookNote != null) {
                        lastbookNote.setContent(bookNote.getContent());
                        lastbookNote.setIs_private(bookNote.getIs_private());
                        mNoteDatabase.getBookNoteDao().updateBookNote(lastbookNote);
                        // The edit request carries the passed note's id and text, which match what
                        // was just written into lastbookNote.
                        if (isSyncNet) editBookNoteToNet(bookNote);
                    } else {//异常情况，使用影入
                        result = (Long) mNoteDatabase.getBookNoteDao().saveBookNote(bookNote);
                        if (isSyncNet) saveBookNoteToNet(bookNote);
                    }
                }
                emitter.onSuccess(result);
            }
        }).compose(RxSchedulersHelper.io_main()).cache();
        observable2.subscribe();
        return observable2;
    }

    /**
     * Decodes the note's notebook JSON back into entries for the request. The request's single
     * sentence comes from the first entry only: a notebook covering sentences 4, 5 and 6 sends
     * sentence 4.
     */
    public void saveBookNoteToNet(BookNote bookNote) {
        if (!UserSession.getInstance().isLogin()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        int editionId = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        SaveBookNoteRequest request = new SaveBookNoteRequest();
        request.user_id = userId;
        request.edition_id = editionId;
        Type type = JsonUtil.getListType(BibleOriContentBean.class);
        ArrayList<BibleOriContentBean> notebook = (ArrayList<BibleOriContentBean>) JsonUtil.fromJson(bookNote.getNotebook(), type);
        request.notebook = notebook;
        request.is_private = bookNote.getIs_private();
        request.content = bookNote.getContent();
        request.chapter = bookNote.getChapter();
        request.space = bookNote.getSpace();
        if (notebook != null && notebook.size() > 0) {
            request.sentence = notebook.get(0).getSentence();
        }
        Type type1 = JsonUtil.getParameterizedType(ApiResponse.class, NoteItemBean.class);
        ApiResponse<NoteItemBean> response = mBibleApi.requestSync(request, type1);
        // A null response or null data ends the call without marking the note uploaded.
        if (response == null || response.getData() == null) return;
        int note_book_id = response.getData().getNoteBookId();
        if (note_book_id > 0) {
            bookNote.setNote_book_id(note_book_id);
            bookNote.setIsSuccess(1);
            mNoteDatabase.getBookNoteDao().saveBookNote(bookNote);
            // The user-id update matches on edition, chapter, space and the exact notebook JSON
            // string. Only rows whose stored notebook text is identical are reassigned.
            if (bookNote.getUser_id() == 0) {
                //非登录状态保存，需要更新未登录期间保存的UserId为0的数据
                mNoteDatabase.getBookNoteDao().updateBookNoteUserId(userId, editionId
                        , bookNote.getChapter()
                        , bookNote.getSpace()
                        , bookNote.getNotebook());
            }
        }
    }

    /**
     * Convenience overload that saves locally and then pushes to the server.
     */
    public Single<Long> saveHightlight(final Highlight highlight) {
        return saveHightlight(highlight, true);
    }

    /**
     * Returns early when logged out. The colour-update branch ignores the server's response and
     * does not touch isSuccess or the local row. Only the full-save branch writes anything back.
     */
    public void saveHighlightToNet(Highlight highlight) {
        if (!UserSession.getInstance().isLogin()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        int editionId = BibleDbHelper.getInstance().getCurrentBibleEditionId();

        if (highlight.getHighlight_id() > 0) {//服务器已经保存过，这里更新颜色
            UpdateHighlightColorRequest request = new UpdateHighlightColorRequest();
            request.highlight_id = highlight.getHighlight_id();
            request.color = highlight.getColor();
            mBibleApi.requestSync(request, ApiResponse.class);
        } else {//服务器没有保存过，这里保存到服务器
            SaveHighlightRequest request = new SaveHighlightRequest();
            request.user_id = userId;
            request.edition_id = editionId;
            request.chapter = highlight.getChapter();
            request.space = highlight.getSpace();
            request.sentence = highlight.getSentence();
            request.content = highlight.getContent();
            request.color = highlight.getColor();
            Type type1 = JsonUtil.getParameterizedType(ApiResponse.class, HighLightBean.class);
            ApiResponse<HighLightBean> response = mBibleApi.requestSync(request, type1);
            if (response == null) return;
            // Only data with a positive highlight id counts as success. The id and isSuccess 1 are
            // then stored through a second local save.
            if (response.getData() != null && response.getData().getHighlightId() > 0) {
                highlight.setHighlight_id(response.getData().getHighlightId());
                highlight.setIsSuccess(1);
                mNoteDatabase.getHighlightDao().saveHighlight(highlight);
                // Reassignment matches on edition, chapter, space and sentence, the same level of
                // detail getHighlight looks up by.
                if (highlight.getUser_id() == 0) {
                    //非登录状态保存，需要更新未登录期间保存的UserId为0的数据
                    mNoteDatabase.getHighlightDao().updateHighlightUserId(userId, editionId
                            , highlight.getChapter()
                            , highlight.getSpace()
                            , highlight.getSentence());
                }
            }
        }
    }

    /**
     * 底层保存高亮
     *
     */
    public Single<Long> saveHightlight(final Highlight highlight, final boolean isSyncNet) {
        // Unlike the bookmark and note saves, the emitted value is the highlight's id read after
        // the upload step. That is the server id after a first successful upload, and otherwise
        // the id the object already held: its existing id on a colour change, or its prior value
        // when logged out or when a new upload fails.
        Single<Long> observable2 = Single.<Long>create(new SingleOnSubscribe<Long>() {
            @Override
            public void subscribe(SingleEmitter<Long> emitter) {
                mNoteDatabase.getHighlightDao().saveHighlight(highlight);
                if (isSyncNet) saveHighlightToNet(highlight);
                emitter.onSuccess(Long.valueOf(highlight.getHighlight_id()));
            }
        }).compose(RxSchedulersHelper.io_main()).cache();
        observable2.subscribe();
        return observable2;
    }

    /**
     * Local only: read marks are never sent to the server. The Single starts eagerly and is not
     * cached, so a caller subscribing again saves the row a second time.
     */
    public Single<Long> saveMarkRead(final MarkRead markRead) {
        Single<Long> observable2 = Single.<Long>create(new SingleOnSubscribe<Long>() {
            @Override
            public void subscribe(SingleEmitter<Long> emitter) {
                Long result = mNoteDatabase.getMarkReadDao().saveMarkRead(markRead);
                emitter.onSuccess(result);
            }
        }).compose(RxSchedulersHelper.io_main());
        observable2.subscribe();
        return observable2;
    }

    /**
     * 非登录状态将用户Id属性设置为0
     */
    public void setNativeDbDataUseridTo0() {
        // Fire-and-forget: the Single is subscribed here and not returned, so callers cannot learn
        // when the three updates finish.
        Single.<Boolean>create(emitter -> doSetNativeDbDataUseridTo0(emitter))
                .compose(RxSchedulersHelper.io_main())
                .subscribe();
    }

    /**
     * 非登录状态将用户Id属性设置为0
     */
    private void doSetNativeDbDataUseridTo0(SingleEmitter<Boolean> emitter) {
        mNoteDatabase.getBookMarDao().updateBookMarkUserIdTo0();
        mNoteDatabase.getBookNoteDao().updateBookNoteUserIdTo0();
        mNoteDatabase.getHighlightDao().updateHighlightUserIdTo0();
        emitter.onSuccess(true);
    }


    /**
     * 设置数据库的用户Id属性为当前登录的userid
     */
    public void setNativeDbDataUseridToLoginUserId(int loginUserId) {
        // Runs asynchronously on the io scheduler. Code that reads data for loginUserId right
        // after calling this can run before the reassignment has finished.
        Single.<Boolean>create(emitter -> doSetNativeDbDataUseridToLoginUserId(loginUserId, emitter)).
                compose(RxSchedulersHelper.io_main())
                .subscribe();
    }

    /**
     * The DAO queries decide which rows get the new owner; this method applies the same id to the
     * three tables in a fixed order.
     */
    private void doSetNativeDbDataUseridToLoginUserId(int loginUserId, SingleEmitter<Boolean> emitter) {
        mNoteDatabase.getBookMarDao().updateBookMarkUserIdToLoginUserId(loginUserId);
        mNoteDatabase.getBookNoteDao().updateBookNoteUserIdToLoginUserId(loginUserId);
        mNoteDatabase.getHighlightDao().updateHighlightUserIdToLoginUserId(loginUserId);
        emitter.onSuccess(true);
    }

    /**
     * Static entry points that run the private bodies on the caller's thread, bypassing the io
     * scheduler. A live emitter is required because the bodies call onSuccess.
     */
    public static void runSetNativeDbDataUseridTo0(BookNoteDbManager manager, SingleEmitter<Boolean> emitter) {
        manager.doSetNativeDbDataUseridTo0(emitter);
    }

    public static void runSetNativeDbDataUseridToLoginUserId(BookNoteDbManager manager, int loginUserId, SingleEmitter<Boolean> emitter) {
        manager.doSetNativeDbDataUseridToLoginUserId(loginUserId, emitter);
    }

    /**
     * Writes server records into local tables with isSyncNet false, so the saves do not upload
     * them again. type 1 builds notes, 2 highlights and 3 bookmarks; any other value writes
     * nothing. Empty or null input returns at once.
     */
    private void syncNativeDbData(ArrayList<MyNoteItemBean> beans, int type) {
        if (beans == null || beans.size() == 0) return;
        for (int i = 0; i < beans.size(); i++) {

            MyNoteItemBean data = beans.get(i);
            if (type == 1) {
                // A server note with no notebook entries gets one built from its own chapter,
                // space and sentence, with the text looked up in the Bible content database. If
                // that lookup finds nothing, continue skips the whole note, so it is not stored
                // locally.
                if (data.getNotebook() == null || data.getNotebook().size() == 0) {

                    ArrayList<BibleOriContentBean> notes = new ArrayList<>();

                    BibleOriContentBean bean = new BibleOriContentBean();
                    bean.setChapterId(data.getChapterId());
                    bean.setSentence(data.getSentence());
                    bean.setSpace(data.getSpace());

                    ChapterContent chapterContent =
                            DaoManager.getInstance().queryInSpaceOneContent(data.getChapterId(), data.getSpace(), data.getSentence());

                    if (chapterContent == null) continue;
                    bean.setContent(chapterContent.getContent());

                    notes.add(bean);
                    data.setNotebook(notes);
                }
                // The notebook is stored as JSON, the same form that getBookNote and
                // saveBookNoteToNet decode with the BibleOriContentBean list type.
                BookNote bookNote = new BookNote(
                        data.getNoteBookId(),
                        data.getUserId(),
                        data.getEditionId(),
                        JsonUtil.toJson(data.getNotebook()),
                        data.getIsPrivate(),
                        data.getContent(),
                        data.getChapterId(),
                        data.getSpace(),
                        data.getLikeCount(),
                        data.getIsLiked(), System.currentTimeMillis(),
                        1);
                // Going through saveBookNote means a record whose positive note id is already
                // stored only has its content and privacy updated. Each call starts its own async
                // Single, so the writes can finish after this loop returns.
                getInstance().saveBookNote(bookNote, false);
            } else if (type == 2) {

                Highlight highlight = new Highlight(data.getHighlightId()
                        , data.getUserId()
                        , data.getContent()
                        , data.getEditionId()
                        , data.getChapterId()
                        , data.getSpace()
                        , data.getSentence()
                        , data.getColor(), System.currentTimeMillis(), 1);

                // Goes through saveHightlight without upload, so it is only a local save of the
                // server's id, colour and sentence.
                getInstance().saveHightlight(highlight, false);
            } else if (type == 3) {
                BookMark bookMark = new BookMark(
                        data.getMarkId(),
                        data.getUserId(),
                        data.getEditionId(),
                        data.getChapterId(),
                        data.getSpace(),
                        data.getContent(),
                        System.currentTimeMillis(),
                        1);
                // saveBookMark with false only writes the row locally; the server mark_id comes
                // from the record.
                getInstance().saveBookMark(bookMark, false);
            }
        }
    }

    /**
     * 同步笔记，高亮，标签等到服务端
     */
    @WorkerThread
    public void syncNoteDataToNet(int userid, int editionid) {
        // Rows owned by user id 0 were saved while logged out, and this method does not upload for
        // that id.
        if (userid == 0) return;

        // DAO reads run directly on the calling thread, which @WorkerThread marks as a background
        // thread. Each upload below is a blocking request, so they run one after another.
        NoteDatabase noteDatabase = BookNoteDbManager.getInstance().getNoteDatabase();
        ArrayList<BookMark> bookmarks = (ArrayList<BookMark>) noteDatabase.getBookMarDao().getAllNotSuccessBookmarks(userid, editionid);
        ArrayList<BookNote> notes = (ArrayList<BookNote>) noteDatabase.getBookNoteDao().getAllNotSuccessBookNotes(userid, editionid);
        ArrayList<Highlight> highlights = (ArrayList<Highlight>) noteDatabase.getHighlightDao().getAllNotSuccessHighlights(userid, editionid);
        // Each saveXToNet call reads login state and the current user and edition again for its
        // request, rather than using the userid and editionid passed in here.
        if (bookmarks != null && bookmarks.size() > 0) {
            for (BookMark item : bookmarks) {
                getInstance().saveBookMarkToNet(item);
            }
        }
        if (notes != null && notes.size() > 0) {
            for (BookNote item : notes) {
                getInstance().saveBookNoteToNet(item);
            }
        }
        if (highlights != null && highlights.size() > 0) {
            for (Highlight item : highlights) {
                getInstance().saveHighlightToNet(item);
            }
        }
    }


    /**
     * 登录之后同步数据到缓存数据库
     */
    @WorkerThread
    public void syncNoteDataFromNet() {
        // The flag is set before any request. Each failed request below clears it and stops.
        // Example: notes arrive but the highlight request returns null, so notes are stored, the
        // flag becomes false and bookmarks are never requested.
        SPUtil.getInstant().save(KEY_SYNC_NOTE_FROM_NET_SUCCESS, true);
        //1同步笔记到本地
        GetBookNoteListRequest request = new GetBookNoteListRequest();
        request.user_id = UserSession.getInstance().getUserId();
        request.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        request.page = 0;
        // Page 0 with size 10000 fetches up to that many records in one request, and no further
        // page is asked for.
        request.size = 10000;
        // TypeToken.getParameterized builds the full ApiResponse<ArrayList<MyNoteItemBean>> type,
        // so the response parser can fill the generic list.
        ApiResponse<ArrayList<MyNoteItemBean>> result =
                mBibleApi.requestSync(request, TypeToken.getParameterized(ApiResponse.class,
                        JsonUtil.getListType(MyNoteItemBean.class)).getType());
        if (result == null || result.getData() == null) {
            SPUtil.getInstant().save(KEY_SYNC_NOTE_FROM_NET_SUCCESS, false);
            return;
        }
        // The note saves are asynchronous Singles, so the highlight request below can begin before
        // every note has been written.
        syncNativeDbData(result.getData(), 1);
        //2同步高亮到本地
        GetHighlightListRequest request1 = new GetHighlightListRequest();
        request1.user_id = UserSession.getInstance().getUserId();
        request1.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        request1.page = 0;
        request1.size = 10000;
        ApiResponse<ArrayList<MyNoteItemBean>> result1 =
                mBibleApi.requestSync(request1, TypeToken.getParameterized(ApiResponse.class,
                        JsonUtil.getListType(MyNoteItemBean.class)).getType());
        if (result1 == null || result1.getData() == null) {
            SPUtil.getInstant().save(KEY_SYNC_NOTE_FROM_NET_SUCCESS, false);
            return;
        }
        // Highlights are stored through saveHightlight with upload off. A failure of the bookmark
        // request afterwards leaves these highlights in place.
        syncNativeDbData(result1.getData(), 2);
        //3同步书签到本地
        GetBookMarkListRequest request2 = new GetBookMarkListRequest();
        request2.user_id = UserSession.getInstance().getUserId();
        request2.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        request2.page = 0;
        request2.size = 10000;
        ApiResponse<ArrayList<MyNoteItemBean>> result2 =
                mBibleApi.requestSync(request2, TypeToken.getParameterized(ApiResponse.class,
                        JsonUtil.getListType(MyNoteItemBean.class)).getType());
        if (result2 == null || result2.getData() == null) {
            SPUtil.getInstant().save(KEY_SYNC_NOTE_FROM_NET_SUCCESS, false);
            return;
        }
        // The last step. Reaching it without an early return leaves the flag true, even though the
        // saves it starts may still be running.
        syncNativeDbData(result2.getData(), 3);
    }

    /**
     * Fire-and-forget wipe through each DAO's deleteAll for bookmarks, notes and highlights. The
     * MarkRead table is not touched.
     */
    public void cleanAllData() {
        Single.<Boolean>create(emitter -> doCleanAllData(emitter))
                .compose(RxSchedulersHelper.io_main())
                .subscribe();
    }

    /**
     * The three deletes run one after another without a shared transaction, then success is
     * reported to the emitter.
     */
    private void doCleanAllData(SingleEmitter<Boolean> emitter) {
        mNoteDatabase.getBookMarDao().deleteAll();
        mNoteDatabase.getBookNoteDao().deleteAll();
        mNoteDatabase.getHighlightDao().deleteAll();
        emitter.onSuccess(true);
    }

}

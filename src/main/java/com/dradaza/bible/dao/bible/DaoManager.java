/*
 * Reads book and verse rows from the greenDAO session that BibleDbHelper provides and returns them
 * as lists, with a verse search built on top. Every query goes through
 * BibleDbHelper.getInstance().getDaoSession(). Most queries catch any exception, print it, log a
 * read-failure event, and return an empty list, zero, null or an empty string instead of throwing.
 * The search method queryInChapterContent(String, String, int, int) combines three lookups for a
 * book name: closest name by similarity, abbreviation match and substring match. It then stores a
 * count that getChapterResultSize reports.
 */
package com.dradaza.bible.dao.bible;

import android.text.TextUtils;

import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.StringUtils;

import app.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class DaoManager {

    /**
     * Lazily created by getInstance. destroy sets it back to null, so the next call builds a fresh
     * instance whose result count starts at zero.
     */
    private static DaoManager mDaoManager;
    /** What the last search query found: every verse for a text, else the rows it returned. */
    private long chapterResultSize;

    private DaoManager() {
    }

    /**
     * Synchronized, so two threads calling at once cannot each create an instance; the null check
     * and the assignment both happen under the class lock.
     */
    public static synchronized DaoManager getInstance() {
        if (mDaoManager == null) {
            mDaoManager = new DaoManager();
        }

        return mDaoManager;
    }

    /**
     * Holds 0 until a search through queryInChapterContent(String, String, int, int) has run, then
     * reflects the most recent search that completed.
     */
    public int getChapterResultSize() {
        return (int) chapterResultSize;
    }

    /**
     * Clears only the static reference. An instance a caller already holds keeps working and keeps
     * its own count.
     */
    public void destroy(){
        mDaoManager = null;
    }

    /**
     * Loads every book row. getNearMatchedBookChapter calls this on each search to score names,
     * and an empty list after a failure means no near match is found.
     */
    public List<BookChapter> loadAllInBookChapter() {
        List<BookChapter> list;
        try {
            list = BibleDbHelper.getInstance().getDaoSession().getBookChapterDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return list;
    }

    /**
     * Zero and negative ids return null rather than an empty list, so callers must check for null.
     * The boxed Long overload below accepts zero.
     */
    public List<BookChapter> queryInBookChapter(long id) {
        if (id <= 0) {
            return null;
        }
        List<BookChapter> list;
        try {
            list = BibleDbHelper.getInstance().getDaoSession().getBookChapterDao().queryBuilder()
                    .where(BookChapterDao.Properties.Id.eq(id))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return list;
    }

    /**
     * Boxed variant: null or negative ids return null, but zero is queried, unlike the primitive
     * overload, whose id <= 0 test rejects it.
     */
    public List<BookChapter> queryInBookChapter(Long id) {
        if (null == id || id < 0) {
            return null;
        }
        List<BookChapter> list;
        try {
            list = BibleDbHelper.getInstance().getDaoSession().getBookChapterDao().queryBuilder()
                    .where(BookChapterDao.Properties.Id.eq(id))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return list;
    }

    /**
     * Matches the book name by equality, in contrast to getChapterWithAbbreviation, which matches
     * any abbreviation containing the argument.
     */
    public List<BookChapter> queryInChapter(String chapter) {
        List<BookChapter> list;
        try {
            list = BibleDbHelper.getInstance().getDaoSession().getBookChapterDao().queryBuilder()
                    .where(BookChapterDao.Properties.Chapter.eq(chapter))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return list;
    }


    /**
     * An id with no row makes unique() give null, so the getChapter call throws and the catch logs
     * a read failure; the caller then gets the empty string.
     */
    public String getChapterTextWithId(long chapterId) {
        String chapterName = "";
        try {
            BookChapter book = BibleDbHelper.getInstance().getDaoSession().getBookChapterDao().queryBuilder()
                    .where(BookChapterDao.Properties.Id.eq(chapterId)).unique();
            chapterName = book.getChapter();
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return chapterName;
    }


    /**
     * Wraps the argument in % on both sides, so any abbreviation containing it anywhere matches.
     * An empty argument becomes %% and matches every row whose abbreviation is not null.
     */
    public List<BookChapter> getChapterWithAbbreviation(String chapter) {
        List<BookChapter> list;
        try {
            list = BibleDbHelper.getInstance().getDaoSession().getBookChapterDao().queryBuilder()
                    .where(BookChapterDao.Properties.Abbreviation.like("%" + chapter + "%"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return list;
    }

    /**
     * Returns every row for the book id, title rows included, or null for ids <= 0.
     * getContainAbbreviationContent uses it to fetch whole books before filtering in memory.
     */
    public List<ChapterContent> queryInChapterContent(long chapterId) {
        if (chapterId <= 0) {
            return null;
        }
        List<ChapterContent> list;
        try {
            list = BibleDbHelper.getInstance().getDaoSession().getChapterContentDao().queryBuilder()
                    .where(ChapterContentDao.Properties.Chapter_id.eq(chapterId))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return list;
    }

    //查询某一章节的数据
    public List<ChapterContent> queryInChapterContentSize(String chapterName, int space) {
        // Selects by the book name text rather than the id, and drops title rows, so only
        // non-title lines with the given space come back.
        if (TextUtils.isEmpty(chapterName) || space < 0) {
            return null;
        }
        List<ChapterContent> list;
        try {
            list = BibleDbHelper.getInstance().getDaoSession().getChapterContentDao().queryBuilder()
                    .where(ChapterContentDao.Properties.Chapter.eq(chapterName), ChapterContentDao.Properties.Space.eq(space), ChapterContentDao.Properties.Is_title.eq(false))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return list;
    }

    //查询一章节有多少小节
    public long queryInChapterCount(long chapterId) {
        long count = 0;
        try {
            // Counts every row with the chapter id, titles included, since no Is_title filter
            // applies. The count stays 0 if the query throws.
            count = BibleDbHelper.getInstance().getDaoSession().getChapterContentDao().queryBuilder()
                    .where(ChapterContentDao.Properties.Chapter_id.eq(chapterId))
                    .count();
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return count;
    }

    //查询某一章某一节
    public ChapterContent queryInSpaceOneContent(long chapterId, int space, int sentence) {
        ChapterContent chapterContent = null;
        try {
            // unique() yields null when nothing matches and throws when several rows match. Both
            // cases return null, the second after logging.
            chapterContent = BibleDbHelper.getInstance().getDaoSession().getChapterContentDao().queryBuilder()
                    .where(ChapterContentDao.Properties.Chapter_id.eq(chapterId),ChapterContentDao.Properties.Space.eq(space),ChapterContentDao.Properties.Sentence.eq(sentence))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return chapterContent;
    }

    public List<ChapterContent> queryInChapterContent(long chapterId, int space) {
        // Starting with an empty list means a thrown query still returns an empty list. This
        // overload skips the event log, and the null check below guarantees a non-null result.
        List<ChapterContent> results = new ArrayList<>();
        try {
            results = BibleDbHelper.getInstance().getDaoSession().getChapterContentDao().queryBuilder()
                    .where(ChapterContentDao.Properties.Chapter_id.eq(chapterId),
                            ChapterContentDao.Properties.Space.eq(space))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (results == null) {
            results = new ArrayList<>();
        }

        return results;
    }

    /**
     * Search entry point. Branches are tried from most to least specific: name with text and
     * position, name with text, name with position, name alone, then text alone. space and
     * sentence count only when > 0, and sentence is used only together with space. Within a
     * branch, rows are appended in a fixed order: rows for the closest book name, then rows from
     * books whose abbreviation contains the name, then rows whose name contains it. Each SQL query
     * stops at 50 rows, but abbreviation rows are not capped, so the list can exceed 50.
     */
    public List<ChapterContent> queryInChapterContent(String chapterId, String content, int space, int sentence) {
        List<ChapterContent> results = new ArrayList<>();

        try {
            // Empties the session's identity cache for verse rows, so the entities this search
            // returns are loaded anew from the database rather than cached objects another caller
            // may hold.
            BibleDbHelper.getInstance().getDaoSession().getChapterContentDao().detachAll();
            ChapterContentDao chapterContentDao = BibleDbHelper.getInstance().getDaoSession().getChapterContentDao();
            if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(content) && space > 0 && sentence > 0) {
                // result is a whole book name used as a LIKE pattern without wildcards, so it
                // matches that name as a whole. An empty result skips this query.
                String result = getNearMatchedBookChapter(chapterId);
                if (!TextUtils.isEmpty(result)) {
                    results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like(result),
                            ChapterContentDao.Properties.Content.like("%" + content + "%"),
                            ChapterContentDao.Properties.Space.eq(space),
                            ChapterContentDao.Properties.Sentence.eq(sentence),
                            ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
                }
                // Abbreviation rows arrive as whole books, are not filtered by Is_title, and are
                // narrowed here by a case-sensitive indexOf test. The SQL LIKE filters, by
                // contrast, ignore ASCII case in SQLite.
                List<ChapterContent> abbrList = getContainAbbreviationContent(chapterId, space, sentence);
                for (int i = 0; i < abbrList.size(); i++) {
                    if (abbrList.get(i).getContent().indexOf(content) != -1) {
                        results.add(abbrList.get(i));
                    }
                }
                // Substring match on the book name. No de-duplication follows in this branch, so a
                // row found by more than one source appears once per source.
                results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like("%" + chapterId + "%"),
                        ChapterContentDao.Properties.Content.like("%" + content + "%"),
                        ChapterContentDao.Properties.Space.eq(space),
                        ChapterContentDao.Properties.Sentence.eq(sentence),
                        ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());

            } else if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(content) && space > 0) {
                String result = getNearMatchedBookChapter(chapterId);
                if (!TextUtils.isEmpty(result)) {
                    results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like(result),
                            ChapterContentDao.Properties.Content.like("%" +content + "%"),
                            ChapterContentDao.Properties.Space.eq(space),
                            ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
                }
                // A sentence of 0 makes getContainAbbreviationContent filter by space only.
                List<ChapterContent> abbrList = getContainAbbreviationContent(chapterId, space, 0);
                for (int i = 0; i < abbrList.size(); i++) {
                    if (abbrList.get(i).getContent().indexOf(content) != -1) {
                        results.add(abbrList.get(i));
                    }
                }
                results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like("%"+chapterId + "%"),
                        ChapterContentDao.Properties.Content.like("%" + content + "%"),
                        ChapterContentDao.Properties.Space.eq(space),
                        ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
            } else if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(content)) {
                String result = getNearMatchedBookChapter(chapterId);
                if (!TextUtils.isEmpty(result)) {
                    results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like(result),
                            ChapterContentDao.Properties.Content.like("%" + content + "%"),
                            ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
                }
                // Passing 0, 0 keeps every row of the abbreviation-matched books; only the text
                // test below narrows them.
                List<ChapterContent> abbrList = getContainAbbreviationContent(chapterId, 0, 0);
                for (int i = 0; i < abbrList.size(); i++) {
                    if (abbrList.get(i).getContent().indexOf(content) != -1) {
                        results.add(abbrList.get(i));
                    }
                }
                results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like("%"+chapterId + "%"),
                        ChapterContentDao.Properties.Content.like("%" + content + "%"),
                        ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
            } else if (!TextUtils.isEmpty(chapterId) && space > 0 && sentence > 0) {
                String result = getNearMatchedBookChapter(chapterId);
                if (!TextUtils.isEmpty(result)) {
                    results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like(result),
                            ChapterContentDao.Properties.Space.eq(space),
                            ChapterContentDao.Properties.Sentence.eq(sentence),
                            ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
                }
                // With no text to test, every abbreviation row at this position is kept.
                List<ChapterContent> abbrList = getContainAbbreviationContent(chapterId, space, sentence);
                for (int i = 0; i < abbrList.size(); i++) {
                    results.add(abbrList.get(i));
                }
                results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like("%"+chapterId + "%"),
                        ChapterContentDao.Properties.Space.eq(space),
                        ChapterContentDao.Properties.Sentence.eq(sentence),
                        ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());

            } else if (!TextUtils.isEmpty(chapterId) && space > 0) {
                String result = getNearMatchedBookChapter(chapterId);
                if (!TextUtils.isEmpty(result)) {
                    results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like(result),
                            ChapterContentDao.Properties.Space.eq(space),
                            ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
                }
                List<ChapterContent> abbrList = getContainAbbreviationContent(chapterId, space, 0);
                for (int i = 0; i < abbrList.size(); i++) {
                    results.add(abbrList.get(i));
                }

                results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like("%"+chapterId + "%"),
                        ChapterContentDao.Properties.Space.eq(space),
                        ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
                // Keeps the first row for each book name and space pair. j walks from the end down
                // to i + 1, so removing index j never shifts an index still to be checked. For
                // example, three rows for one book with space 3 collapse to whichever came first
                // in the list.
                for (int i = 0; i < results.size(); i++) {
                    for (int j = results.size() - 1; j > i; j--) {
                        if (results.get(j).getChapter().equals(results.get(i).getChapter()) && results.get(j).getSpace() == results.get(i).getSpace()) {
                            results.remove(j);
                        }
                    }
                }
                // This branch keeps one row per chapter, so verse text and number are cleared on
                // the entities themselves. Each is detached first, so other queries do not get
                // these blanked objects back from the identity cache.
                for (int i = 0; i < results.size(); i++) {
                    chapterContentDao.detach(results.get(i));
                    results.get(i).setContent("");
                    results.get(i).setSentence("");
                }

            } else if (!TextUtils.isEmpty(chapterId)) {
                String result = getNearMatchedBookChapter(chapterId);
                if (!TextUtils.isEmpty(result)) {
                    results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like(result),
                            ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
                }

                List<ChapterContent> abbrList = getContainAbbreviationContent(chapterId, 0, 0);
                for (int i = 0; i < abbrList.size(); i++) {
                    results.add(abbrList.get(i));
                }

                results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Chapter.like("%"+chapterId + "%"),
                        ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
                // Same backward removal, but keyed on the book name alone, so one row per book is
                // left before the loop below detaches and blanks each one.
                for (int i = 0; i < results.size(); i++) {
                    for (int j = results.size() - 1; j > i; j--) {
                        if (results.get(j).getChapter().equals(results.get(i).getChapter())) {
                            results.remove(j);
                        }
                    }
                }
                for (int i = 0; i < results.size(); i++) {
                    chapterContentDao.detach(results.get(i));
                    results.get(i).setContent("");
                    results.get(i).setSentence("");
                }
            } else if (!TextUtils.isEmpty(content)) {
                // Text-only search: at most 50 rows are returned, while the count below covers
                // every match.
                results.addAll(chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Content.like("%" + content + "%"),
                        ChapterContentDao.Properties.Is_title.eq(false)).limit(50).list());
            }
            // With text and no name, the stored value is the full match count, not the capped list
            // size. For example, a text found in 120 non-title rows returns 50 rows but stores
            // 120. Any other search, including one with neither argument, stores results.size().
            chapterResultSize = TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(content)
                    ? chapterContentDao.queryBuilder().where(ChapterContentDao.Properties.Content.like("%" + content + "%"),
                            ChapterContentDao.Properties.Is_title.eq(false)).count()
                    : results.size();

        } catch (Exception e) {
            e.printStackTrace();
            // A failure discards rows already gathered and leaves chapterResultSize at the value
            // from the previous search.
            results = new ArrayList<>();
            EventTracker.getInstance().logEventFrom("Global_Dataloading_failed", "read_failed");
        }
        return results;
    }

    /**
     * Collects rows from every book whose abbreviation contains chapterId, reading each whole book
     * through queryInChapterContent(long) and filtering in memory. A positive space filters by
     * space. A positive sentence adds a test only when space is also positive. Since getSentence
     * returns a String, it is parsed with NumberUtils.String2Int for the int comparison.
     */
    private ArrayList<ChapterContent> getContainAbbreviationContent(String chapterId, int space, int sentence) {
        List<BookChapter> bookChapterDatas = getChapterWithAbbreviation(chapterId);
        ArrayList<ChapterContent> abbrList = new ArrayList<>();
        // Returns an empty list, never null, so the callers' loops need no null check.
        if (bookChapterDatas == null || bookChapterDatas.size() == 0) {
            return abbrList;
        }
        for (int m = 0; m < bookChapterDatas.size(); m++) {
            List<ChapterContent> list = queryInChapterContent(bookChapterDatas.get(m).getId().longValue());
            for (int n = 0; n < list.size(); n++) {
                if (space > 0 && sentence > 0) {
                    if (list.get(n).getSpace() == space && NumberUtils.String2Int(list.get(n).getSentence()) == sentence) {
                        abbrList.add(list.get(n));
                    }
                } else if (space > 0) {
                    if (list.get(n).getSpace() == space) {
                        abbrList.add(list.get(n));
                    }
                } else {
                    abbrList.add(list.get(n));
                }
            }
        }
        return abbrList;
    }

    /**
     * Reads a sentence range within one book id and space, excluding titles. With both bounds
     * positive, it runs BETWEEN on the sentence column cast to INTEGER; as text, "10" would sort
     * before "9". For example, from 3 to 5 returns sentences 3, 4 and 5. A positive end with a
     * non-positive start gives an empty list. A non-positive end falls back to the single sentence
     * fromSentence.
     */
    public List<ChapterContent> queryInChapterContent(long chapterId, int space, int fromSentence, int endSentence) {
        List<ChapterContent> results;
        try {
            if (endSentence > 0) {
                if (fromSentence > 0 && endSentence > 0) {
                    results = BibleDbHelper.getInstance().getDaoSession().getChapterContentDao().queryBuilder()
                            .where(ChapterContentDao.Properties.Chapter_id.eq(chapterId),
                                    ChapterContentDao.Properties.Space.eq(space),
                                    new WhereCondition.StringCondition("CAST(" + ChapterContentDao.Properties.Sentence.columnName + " AS INTEGER) BETWEEN ? AND ?", fromSentence, endSentence),
                                    ChapterContentDao.Properties.Is_title.eq(false))
                            .list();
                } else {
                    results = new ArrayList<>();
                }
            } else {
                results = BibleDbHelper.getInstance().getDaoSession().getChapterContentDao().queryBuilder()
                        .where(ChapterContentDao.Properties.Chapter_id.eq(chapterId),
                                ChapterContentDao.Properties.Space.eq(space),
                                ChapterContentDao.Properties.Sentence.eq(fromSentence),
                                ChapterContentDao.Properties.Is_title.eq(false))
                        .list();
            }
        } catch (Exception e) {
            e.printStackTrace();
            results = new ArrayList<>();
        }
        return results;
    }

    // Picks the book whose name is most similar to bookName among books sharing its first letter
    private String getNearMatchedBookChapter(String bookName) {
        // Names shorter than two characters get no near match, so a one-letter search relies on
        // the abbreviation and substring queries.
        if (bookName.length() < 2) {
            return "";
        }
        List<BookChapter> lists = loadAllInBookChapter();
        List<BookChapter> glists = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            String name2 = lists.get(i).getChapter();
            // Only books sharing the first letter, ignoring case, are scored. For "exo", only
            // books whose name starts with e or E qualify, however similar the others are.
            if (!TextUtils.isEmpty(bookName) && !TextUtils.isEmpty(name2)
                    && lists.get(i).getChapter().toLowerCase().substring(0, 1).
                    equals(bookName.toLowerCase().substring(0, 1))) {
                glists.add(lists.get(i));
            }
        }
        if (glists.size() == 0) {
            return "";
        }

        double[] doubles = new double[glists.size()];
        if (glists.size() > 0) {
            for (int j = 0; j < glists.size(); j++) {
                String name2 = glists.get(j).getChapter();
                // Both sides are lowercased, so letter case does not change the score from
                // StringUtils.SimilarityRatio.
                doubles[j] = StringUtils.SimilarityRatio(bookName.toLowerCase(), name2.toLowerCase());
            }
        }
        int len = doubles.length;
        if (len > 0) {
            int n = 0;
            double mMax = doubles[0];
            // The strict greater-than keeps the earliest book on a tie, in loadAll order; index 0
            // wins when every score is equal.
            for (int i = 0; i < len; i++) {
                if (doubles[i] > mMax) {
                    mMax = doubles[i];
                    n = i;
                }
            }
            return glists.get(n).getChapter();
        }
        return "";
    }

}

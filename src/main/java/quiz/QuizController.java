/*
 * Reads, scores and writes the quizzes kept in one JSON file under the cache root, and keeps the
 * daily challenge results and skip coupons in preferences. Every file access goes through
 * readQuizBean and writeQuizBean. Each change reads the whole file, changes the matching item and
 * writes the whole file back. Each read recomputes index, points, rank and player count and
 * unlocks the first level. prepare must have made the folder before the loader writes the file.
 * loadQuizBean, updateLevel and unlockQuiz deliver on the main thread, while clearData and
 * loadRecords run on the subscribing thread.
 */
package quiz;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.entity.quiz.QuizQuestionItemBean;
import com.dradaza.bible.utils.AppUtils;
import com.dradaza.bible.utils.FileUtils;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.Single;
import util.JsonUtil;
import viewmodel.ApplicationViewModel;

/**
 * The quizzes and the player's progress on them. The level and discover quizzes with their
 * results are kept in the quiz file; the daily challenge results, by day, and the skip coupons
 * are kept in preferences.
 */
public class QuizController extends ApplicationViewModel {

    /**
     * The quizzes the quiz home loaded when it opened.
     */
    public QuizBean quizBean;

    public QuizController(@NonNull Application app) {
        super(app);
    }

    /**
     * Builds the path as <cache root>/files/quiz/quiz.json.
     */
    public String getQuizFilePath() {
        // The path is built again on each call from the application's cache root.
        return AppUtils.getCacheRootDirPath(getApplication()) + "/files/quiz/quiz.json";
    }

    /**
     * Makes the quiz folder, so that the loader can write the quiz file.
     */
    public void prepare() {
        // getParentFile is the quiz folder; mkdirs makes any missing folders and does nothing if
        // they already exist.
        new File(getQuizFilePath()).getParentFile().mkdirs();
    }

    /**
     * True only if the quiz file exists; its content is not checked.
     */
    public boolean hasCache() {
        // An empty or unreadable file still counts as a cache.
        return new File(getQuizFilePath()).exists();
    }

    /**
     * The saved quizzes with the player's points and rank, read on the io thread and delivered on
     * the main thread. Without a saved file the bean is empty.
     */
    public Single<QuizBean> loadQuizBean() {
        // fromCallable waits for a subscriber, and each subscription reads the file again.
        return Single.fromCallable(this::readQuizBean).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Deletes the quiz file and hands on what it held, so that newly loaded quizzes can take over
     * the player's progress before they are written.
     */
    public Single<QuizBean> clearData() {
        return Single.fromCallable(() -> {
            // The file is read before the delete, so the player's progress survives in the
            // returned bean.
            QuizBean quizBean = readQuizBean();
            new File(getQuizFilePath()).delete();
            return quizBean;
        });
    }

    /**
     * Keeps the result of a played level or discover quiz; a passed level unlocks the level after
     * it.
     */
    public Single<QuizBean> updateLevel(QuizItemBean item) {
        return Single.fromCallable(() -> {
            QuizBean quizBean = readQuizBean();
            // levels holds the same objects as quizBean.list, so unlocking through it changes the
            // bean that is written.
            ArrayList<QuizItemBean> levels = filterByType(quizBean.list, 1);
            for (QuizItemBean saved : quizBean.list) {
                if (isSameQuiz(saved, item)) {
                    saved.isPass = item.isPass;
                    saved.rightCount = item.rightCount;
                    // The played question list replaces the saved one, so the next read's points
                    // count its answers.
                    saved.list = item.list;
                    // For a discover quiz, indexOf gives -1, so next is 0 and nothing unlocks.
                    // Example: with levels L1, L2 and L3, passing L2 gives next 2 and unlocks L3;
                    // passing L3 gives next 3, equal to the size, so nothing unlocks.
                    int next = levels.indexOf(saved) + 1;
                    if (item.isPass == 1 && next > 0 && next < levels.size()) {
                        levels.get(next).isUnLocked = 1;
                    }
                    break;
                }
            }
            // The file is written even when no quiz matched.
            writeQuizBean(quizBean);
            return quizBean;
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Keeps a discover quiz unlocked.
     */
    public Single<QuizBean> unlockQuiz(QuizItemBean item) {
        return Single.fromCallable(() -> {
            QuizBean quizBean = readQuizBean();
            for (QuizItemBean saved : quizBean.list) {
                if (isSameQuiz(saved, item)) {
                    // Matching works as in updateLevel, and only the first match is changed.
                    saved.isUnLocked = 1;
                    break;
                }
            }
            writeQuizBean(quizBean);
            return quizBean;
        }).compose(RxSchedulersHelper.io_main());
    }

    /**
     * The daily challenge results: day (yyyy-MM-dd) to result, 1 for passed.
     */
    public Single<HashMap<String, Integer>> loadRecords() {
        // No scheduler is composed here, so the read runs on the thread that subscribes.
        return Single.fromCallable(this::readRecords);
    }

    public void saveRecords(HashMap<String, Integer> records) {
        // The whole map replaces the stored value, so callers must pass every record, not only the
        // new one.
        SPUtil.getInstant().save("quiz_daily_challenge_records", JsonUtil.toJson(records));
    }

    /**
     * The daily challenge of the day of time: one of the levels, taken in turn day by day, marked
     * with that day and its kept result. Null when there are no levels.
     */
    public QuizItemBean getDailyChallenge(QuizBean quizBean, long time) {
        ArrayList<QuizItemBean> levels = filterByType(quizBean.list, 1);
        if (levels.isEmpty()) {
            return null;
        }
        // The local offset is added before the division, so days turn at local midnight. Example:
        // with an offset of +2 h, 23:00 UTC counts as the next day. With 5 levels and day 19003,
        // the level at index 19003 % 5 = 3 is chosen.
        long day = (time + TimeZone.getDefault().getOffset(time)) / (24 * 60 * 60 * 1000L);
        // fromJson builds a new object from the level's JSON, so the changes below leave the level
        // in quizBean as it was.
        QuizItemBean daily = JsonUtil.fromJson(JsonUtil.toJson(levels.get((int) (day % levels.size()))), QuizItemBean.class);
        // The day is formatted in the default time zone, as the day number above is, and with
        // Locale.US so the key has ASCII digits; the records are kept under this same key.
        daily.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);
        daily.isDailyChallenge = 1;
        daily.isUnLocked = 1;
        Integer result = readRecords().get(daily.date);
        // A day without a record counts as 0, not passed.
        daily.isPass = result == null ? 0 : result;
        return daily;
    }

    /**
     * Type 1 gives the levels (level 1 and up), type 2 the discover quizzes (level 0), in list
     * order.
     */
    public ArrayList<QuizItemBean> filterByType(List<QuizItemBean> list, int type) {
        ArrayList<QuizItemBean> items = new ArrayList<>();
        for (QuizItemBean item : list) {
            // A negative level fits neither type.
            if (type == 1 ? item.level > 0 : item.level == 0) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The skip coupons left; each one passes a question.
     */
    public int getSkipCount() {
        return SPUtil.getInstant().get("quiz_skip_count", 0);
    }

    /**
     * Adds a coupon, or spends one; the count never goes below zero.
     */
    public void updateSkipCount(boolean add) {
        // Example: with 0 coupons, spending one gives max(0, -1) = 0.
        SPUtil.getInstant().save("quiz_skip_count", Math.max(0, getSkipCount() + (add ? 1 : -1)));
    }

    /**
     * Levels match on their level, discover quizzes (level 0) on their type and name.
     */
    private static boolean isSameQuiz(QuizItemBean saved, QuizItemBean item) {
        // TextUtils.equals counts two nulls as equal.
        return saved.level == item.level && (item.level != 0
                || (TextUtils.equals(saved.type_name, item.type_name) && TextUtils.equals(saved.name, item.name)));
    }

    /**
     * Reads the quiz file and scores it: 10 points for each right answer, the first level always
     * open, a rank that falls as the points rise and a drawn number of players.
     */
    private QuizBean readQuizBean() {
        QuizBean quizBean = JsonUtil.fromJson(FileUtils.readTextFile(new File(getQuizFilePath())), QuizBean.class);
        // A null parse result becomes an empty bean, and a null list becomes an empty list, so the
        // loops below and the callers can read them.
        if (quizBean == null) {
            quizBean = new QuizBean();
        }
        if (quizBean.list == null) {
            quizBean.list = new ArrayList<>();
        }
        int points = 0;
        for (int i = 0; i < quizBean.list.size(); i++) {
            QuizItemBean item = quizBean.list.get(i);
            // index is reset to the item's list position on every read.
            item.index = i;
            if (item.list != null) {
                for (QuizQuestionItemBean question : item.list) {
                    // Example: a quiz with 3 right answers adds 30 points.
                    points += question.isRight == 1 ? 10 : 0;
                }
            }
        }
        ArrayList<QuizItemBean> levels = filterByType(quizBean.list, 1);
        if (!levels.isEmpty()) {
            // This runs on every read, whatever the file holds, so the first level never shows
            // locked.
            levels.get(0).isUnLocked = 1;
        }
        quizBean.points = points;
        // Example: 30 points give 150000 - 3000 = 147000; 1500 points or more give the floor of 1.
        quizBean.rank = Math.max(1, 150000 - points * 100);
        // The player count is computed again on each read, from getRandomNum(1500) plus 500.
        quizBean.userCount = Utils.getRandomNum(1500) + 500;
        return quizBean;
    }

    private void writeQuizBean(QuizBean quizBean) {
        // The whole file is replaced by the bean's JSON.
        FileUtils.writeTextFile(new File(getQuizFilePath()), JsonUtil.toJson(quizBean));
    }

    private HashMap<String, Integer> readRecords() {
        HashMap<String, Integer> records = JsonUtil.fromJson(SPUtil.getInstant().get("quiz_daily_challenge_records", ""),
                new TypeToken<HashMap<String, Integer>>() {
                }.getType());
        // A null result becomes an empty map, so callers can put into it.
        return records == null ? new HashMap<>() : records;
    }
}

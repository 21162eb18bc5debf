/*
 * Drives the quiz screens end to end under Robolectric. Nothing starts the next screen by itself:
 * each test reads the intent a screen started, builds that activity from it, and passes its result
 * back to the caller with receiveResult. The helpers follow the usual route through the screens.
 * openHome loads the data and opens the home, and startIntent or a tapped row gives the countdown
 * intent. countdown idles past the countdown to the question screen, answer picks and confirms an
 * option, and savedQuiz reads the quiz file back to check what was stored. All waiting is done by
 * idling the main looper, so every delay is simulated clock time.
 */
package com.dradaza.bible.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.CommBaseDialog;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.UnlockDiscoverQuizDialog;
import com.dradaza.bible.utils.FileUtils;
import com.dradaza.bible.views.businessview.quiz.QuizItemAnswerView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import app.bible.support.QuizBgmHelper;
import app.databinding.IconTextBinding;
import quiz.QuizController;
import testing.App;
import testing.Backend;
import testing.FreshState;
import testing.Screens;
import util.JsonUtil;

/**
 * The quiz: loading, its home, a level played to its result (next level, retry, revive), the daily
 * challenge of a day picked on the calendar, discover quizzes and skip coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Tests stop this rule's server to make the loader work without the backend.
     */
    @Rule
    public Backend backend = new Backend();
    @Rule
    public FreshState fresh = new FreshState();

    @Before
    public void soundsPlay() {
        // Every media source reports a 60 000 ms duration and no preparation delay, so the quiz
        // music can prepare and play, which the isPlaying checks rely on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @Test
    public void moreTabLoadsTheQuizFromTheBackendAndOpensItsHome() {
        MainActivity main = App.openMain().get();
        // The quiz entry is the item at position 3 of the More screen, and tapping it starts the
        // loading screen.
        main.showFragment(9, null, 0, 0);
        Screens.clickMoreItem(main.moreFragment, 3);
        // The loader is built from the intent the More entry started, so it gets the entry's own
        // extras rather than those openHome puts in.
        Robolectric.buildActivity(QuizLoadDataActivity.class, Screens.started(QuizLoadDataActivity.class)).setup();

        QuizHomeActivity home = Robolectric.buildActivity(QuizHomeActivity.class, Screens.started(QuizHomeActivity.class)).setup().get();
        // The daily rows are filled asynchronously, so they are counted only after the list has
        // children.
        App.waitUntil(() -> home.binding.dailyItemList.getChildCount() > 0);
        assertEquals(3, home.binding.dailyItemList.getChildCount());
        assertEquals("Who built the ark?", home.quizBean.list.get(0).list.get(0).title);
        // The discover quizzes under their type's header.
        assertEquals(4, home.quizAdapter.getItemCount());
        assertEquals("People of the Bible", home.quizAdapter.items.get(0).type_name);
        // Loading also fetches every quiz background track before the home is used.
        assertTrue(QuizBgmHelper.isAllQuizBgmsDownloaded());
    }

    @Test
    public void withTheBackendDownTheLoaderTakesTheBundledQuizzes() {
        // With the server stopped, the loader falls back to the quizzes bundled with the app,
        // whose first level and second discover quiz are named below.
        backend.server.stop();
        QuizHomeActivity home = openHome();
        assertEquals("Level 1: Genesis", home.quizBean.list.get(0).name);
        assertEquals(3, home.binding.dailyItemList.getChildCount());
        assertEquals("Daniel", home.quizAdapter.items.get(1).name);
    }

    @Test
    public void aLevelWithOneWrongAnswerPassesAndItsNextLevelOpensAndStaysUnlocked() {
        QuizHomeActivity home = openHome();
        home.binding.dailyItemList.getChildAt(0).performClick();
        // Tapping the first daily row starts the countdown for level 1, which leads to the
        // question screen.
        QuizDetailActivity detail = countdown(Screens.started(QuizStartCountdownActivity.class));
        // A level starts with 3 chances.
        assertEquals(3, detail.quizItem.chances);

        idle(1500);
        // After 1.5 s the question timer has moved off its starting "10".
        assertNotEquals("10", detail.binding.subtitleText.getText().toString());
        assertTrue(detail.mediaPlayer.isPlaying());
        View right = answer(detail, true);
        // The chosen option's icon is shown for a right answer, and hidden for a wrong one.
        assertEquals(View.VISIBLE, DataBindingUtil.<IconTextBinding>getBinding(((QuizItemAnswerView) right).getChildAt(0)).iconImage.getVisibility());
        View wrong = answer(detail, false);
        assertEquals(View.GONE, DataBindingUtil.<IconTextBinding>getBinding(((QuizItemAnswerView) wrong).getChildAt(0)).iconImage.getVisibility());
        // The one wrong answer cost a chance, so 3 becomes 2.
        assertEquals(2, detail.quizItem.chances);
        // Questions 2 to 4 are answered right, so the level ends with 5 questions, 4 of them
        // right.
        for (int i = 2; i < 5; i++) {
            answer(detail, true);
        }

        Intent resultIntent = Screens.started(QuizEncourageActivity.class);
        QuizEncourageActivity result = Robolectric.buildActivity(QuizEncourageActivity.class, resultIntent).setup().get();
        // The result text is set asynchronously. "Next level" appears only for a passed level that
        // has a level after it.
        App.waitUntil(() -> result.binding12.returnOrNextBtn.getText().toString().equals("Next level"));
        assertEquals(View.VISIBLE, result.binding12.successLayout.getVisibility());
        result.binding12.returnOrNextBtn.performClick();
        // Handing the result back to the question screen makes it start the countdown for level 2.
        shadowOf(detail).receiveResult(resultIntent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());

        assertEquals(2, ((QuizItemBean) Screens.started(QuizStartCountdownActivity.class).getSerializableExtra("itembean")).level);
        // The saved file shows level 1 passed with 4 right answers, level 2 unlocked and level 3
        // still locked.
        QuizBean saved = savedQuiz(home);
        assertEquals(1, saved.list.get(0).isPass);
        assertEquals(4, saved.list.get(0).rightCount);
        assertEquals(1, saved.list.get(1).isUnLocked);
        assertEquals(0, saved.list.get(2).isUnLocked);
        QuizHomeActivity back = Robolectric.buildActivity(QuizHomeActivity.class).setup().get();
        // A freshly built home reads the saved progress, so 4 right answers show as 40 points.
        App.waitUntil(() -> "40 points".equals(back.binding.pointText.getText().toString()));
    }

    @Test
    public void threeWrongAnswersFailTheLevelAndTheRewardedAdRevivesItAtTheFailedQuestion() {
        QuizHomeActivity home = openHome();
        QuizDetailActivity detail = countdown(startIntent(home, home.quizBean.list.get(0)));
        for (int i = 0; i < 3; i++) {
            answer(detail, false);
        }

        Intent resultIntent = Screens.started(QuizEncourageActivity.class);
        // The default is true, so the assert also fails if the extra is missing.
        assertFalse(resultIntent.getBooleanExtra("is_success", true));
        QuizEncourageActivity result = Robolectric.buildActivity(QuizEncourageActivity.class, resultIntent).setup().get();
        App.waitUntil(() -> result.binding12.failDescText.getText().length() > 0);
        assertEquals("Answer 3 questions right to pass", result.binding12.failDescText.getText().toString());
        assertEquals(View.VISIBLE, result.binding12.failLayout.getVisibility());
        // A failed level offers no return or next button, only revive and try again.
        assertFalse(result.binding12.returnOrNextBtn.isShown());
        // Reviving through the rewarded ad finishes the result screen once the reward is granted.
        result.binding12.resurgenceBtn.performClick();
        App.waitUntil(result::isFinishing);
        assertTrue(result.isRewarded);
        shadowOf(detail).receiveResult(resultIntent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());

        Intent revived = Screens.started(QuizStartCountdownActivity.class);
        // The third wrong answer was at index 2, so the revived level resumes there, with
        // max_chances 2 instead of the usual 3.
        assertEquals(2, revived.getIntExtra("startIndex", 0));
        assertEquals(2, revived.getIntExtra("max_chances", 0));
        QuizDetailActivity again = countdown(revived);
        assertEquals(2, again.binding.pager.getCurrentItem());
        assertEquals(2, again.quizItem.chances);
    }

    @Test
    public void withoutARewardedAdTheReviveComesAfterAWait() {
        // The flag is static and shared, so it is reset in finally to keep a failure here from
        // breaking ad loading in other tests.
        MobileAds.failLoadsForTest = true;
        try {
            Intent failed = new Intent(RuntimeEnvironment.getApplication(), QuizEncourageActivity.class)
                    .putExtra("is_success", false).putExtra("quiz_level", 1);
            QuizEncourageActivity result = Robolectric.buildActivity(QuizEncourageActivity.class, failed).setup().get();
            result.binding12.resurgenceBtn.performClick();
            // With no ad to show, the screen does not finish on the tap.
            assertFalse(result.isFinishing());
            // After a 3 s wait it finishes anyway, and its result still asks for the revive.
            idle(3000);
            assertTrue(result.isFinishing());
            assertTrue(shadowOf(result).getResultIntent().getBooleanExtra("resurgence", false));
        } finally {
            MobileAds.failLoadsForTest = false;
        }
    }

    @Test
    public void tryAgainAfterAFailureStartsTheLevelOver() {
        QuizHomeActivity home = openHome();
        QuizDetailActivity detail = countdown(startIntent(home, home.quizBean.list.get(0)));
        for (int i = 0; i < 3; i++) {
            answer(detail, false);
        }
        Intent resultIntent = Screens.started(QuizEncourageActivity.class);
        QuizEncourageActivity result = Robolectric.buildActivity(QuizEncourageActivity.class, resultIntent).setup().get();
        // Try again restarts the level: the new countdown opens at question 0 with all 3 chances,
        // and level 1 stays unpassed in the saved file.
        result.binding12.tryAgainBtn.performClick();
        shadowOf(detail).receiveResult(resultIntent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());

        QuizDetailActivity again = countdown(Screens.started(QuizStartCountdownActivity.class));
        assertEquals(0, again.binding.pager.getCurrentItem());
        assertEquals(3, again.quizItem.chances);
        assertEquals(0, savedQuiz(home).list.get(0).isPass);
    }

    @Test
    public void theDailyChallengeOfADayPickedOnTheCalendarIsPlayedAndKeptAsPassed() {
        // The daily challenge only becomes available once level 3 is unlocked, which
        // openUnlockedHome arranges.
        QuizHomeActivity home = openUnlockedHome();
        assertTrue(home.isDailyChallenge);
        RecyclerView calendar = home.binding.calendarView;
        // The calendar has no size until it is measured and laid out. Without that,
        // findViewHolderForAdapterPosition returns null. The 2000 px width lets all seven day
        // cells bind.
        calendar.measure(0, 0);
        calendar.layout(0, 0, 2000, 200);
        // The calendar shows seven days ending today at position 6, so position 5 is yesterday.
        calendar.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Yesterday is now minus 86 400 000 ms, formatted the way the challenge items store their
        // date.
        long yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday);
        App.waitUntil(() -> home.currentItem != null && date.equals(home.currentItem.date));

        home.quizItemLightLayout.performClick();
        QuizDetailActivity detail = countdown(Screens.started(QuizStartCountdownActivity.class));
        assertEquals(1, detail.quizItem.isDailyChallenge);
        // A daily challenge gives 2 chances, one fewer than a level.
        assertEquals(2, detail.quizItem.chances);
        // Every question is answered right, however many the day's challenge has.
        for (int i = 0; i < detail.quizItem.list.size(); i++) {
            answer(detail, true);
        }
        Intent resultIntent = Screens.started(QuizEncourageActivity.class);
        assertTrue(resultIntent.getBooleanExtra("is_daily_challenge", false));
        QuizEncourageActivity result = Robolectric.buildActivity(QuizEncourageActivity.class, resultIntent).setup().get();
        // Close finishes the result screen at once.
        result.binding12.closeBtn.performClick();
        assertTrue(result.isFinishing());
        shadowOf(detail).receiveResult(resultIntent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        App.waitUntil(detail::isFinishing);

        QuizController controller = home.getViewModel();
        // Only yesterday's challenge is saved as passed, and today's is left at 0.
        App.waitUntil(() -> controller.getDailyChallenge(savedQuiz(home), yesterday).isPass == 1);
        assertEquals(0, controller.getDailyChallenge(savedQuiz(home), System.currentTimeMillis()).isPass);
    }

    @Test
    public void aLockedDiscoverQuizIsUnlockedByTheRewardedAdAndKeptUnlocked() {
        QuizHomeActivity home = openUnlockedHome();
        // The header button switches the home from the daily list to the discover list.
        home.binding.headerButton.performClick();
        assertEquals(View.VISIBLE, home.binding.discoverListView.getVisibility());
        QuizItemBean locked = null;
        // The loop keeps overwriting, so it picks the last item with type 0 that is not yet
        // unlocked.
        for (QuizItemBean item : home.quizAdapter.items) {
            if (item.type == 0 && item.isUnLocked != 1) {
                locked = item;
            }
        }
        String name = locked.name;
        clickDiscoverItem(home, name);
        UnlockDiscoverQuizDialog dialog = (UnlockDiscoverQuizDialog) home.getSupportFragmentManager().findFragmentByTag("UnlockDiscoverQuizDialog");
        ((CommBaseDialog) dialog).binding.confirmButton.performClick();
        // The unlock must reach both the saved file and the adapter item shown on screen.
        App.waitUntil(() -> savedQuiz(home).list.stream().anyMatch(saved -> name.equals(saved.name) && saved.isUnLocked == 1));
        App.waitUntil(() -> discoverItem(home, name).isUnLocked == 1);

        // Once unlocked, tapping the same item starts its countdown instead of the dialog.
        clickDiscoverItem(home, name);
        QuizItemBean started = (QuizItemBean) Screens.started(QuizStartCountdownActivity.class).getSerializableExtra("itembean");
        assertEquals(name, started.name);
        // The daily tab switches back, hiding the discover list.
        home.binding.dailyTab.performClick();
        assertEquals(View.VISIBLE, home.binding.dailyItemList.getVisibility());
        assertEquals(View.GONE, home.binding.discoverListView.getVisibility());
    }

    @Test
    public void theFirstOpenGivesASkipCouponThatPassesAQuestion() {
        QuizHomeActivity home = openHome();
        idle(1000);
        // The first open grants one skip coupon, shown as "x 1".
        assertEquals("x 1", home.binding.chancesText.getText().toString());

        QuizDetailActivity detail = countdown(startIntent(home, home.quizBean.list.get(0)));
        // The question screen starts with an overlay offering the coupon.
        assertEquals(View.VISIBLE, detail.binding.overlay.getVisibility());
        idle(1500);
        // Tapping the overlay spends the coupon. Question 0 counts as right and the pager moves to
        // question 1. No chance is used, and the overlay hides.
        detail.binding.overlay.performClick();
        idle(500);
        assertEquals(1, detail.binding.pager.getCurrentItem());
        assertEquals(1, detail.quizItem.list.get(0).isRight);
        assertEquals(3, detail.quizItem.chances);
        assertEquals(View.GONE, detail.binding.overlay.getVisibility());
    }

    @Test
    public void aQuestionLeftUnansweredWhenTheTimeRunsOutCostsAChance() {
        QuizHomeActivity home = openHome();
        QuizDetailActivity detail = countdown(startIntent(home, home.quizBean.list.get(0)));
        // 11 s is more than the 10 s question timer, so the unanswered question counts as wrong
        // and the pager moves on.
        idle(11_000);
        assertEquals(1, detail.binding.pager.getCurrentItem());
        assertEquals(2, detail.quizItem.chances);
    }

    @Test
    public void theQuitQuestionStopsTheTimerAndNoResumesItWhereItStopped() {
        QuizHomeActivity home = openHome();
        QuizDetailActivity detail = countdown(startIntent(home, home.quizBean.list.get(0)));
        idle(3000);
        // The icon opens the quit question, which stops the timer and pauses the music.
        detail.binding.icon.performClick();
        // The seconds and title text are captured together, so the check below shows that neither
        // changed while stopped.
        String stopped = detail.binding.subtitleText.getText() + "." + detail.binding.titleText.getText();
        idle(3000);
        assertEquals(stopped, detail.binding.subtitleText.getText() + "." + detail.binding.titleText.getText());
        assertFalse(detail.mediaPlayer.isPlaying());

        // The quit dialog is the most recently added fragment.
        CommonTitleMessageDialog dialog = (CommonTitleMessageDialog) detail.getSupportFragmentManager().getFragments().get(detail.getSupportFragmentManager().getFragments().size() - 1);
        dialog.binding.cancelButton.performClick();
        idle(2000);
        int seconds = Integer.parseInt(detail.binding.subtitleText.getText().toString());
        // The captured text starts with the two-digit seconds. For example "07" gives 7, and after
        // 2 s of running again the screen must show 5, or 4 if a tick falls on the boundary.
        int stoppedSeconds = Integer.parseInt(stopped.substring(0, 2));
        assertTrue(seconds <= stoppedSeconds - 2 && seconds >= stoppedSeconds - 3);
        // Resuming keeps the level on the question where it stopped.
        assertEquals(0, detail.binding.pager.getCurrentItem());
    }

    @Test
    public void theLastLevelPassedOffersNoNextLevel() {
        // The quizzes are loaded first, so the result screen can tell that level 3 is the last
        // one.
        openHome();
        Intent last = new Intent(RuntimeEnvironment.getApplication(), QuizEncourageActivity.class)
                .putExtra("is_success", true).putExtra("quiz_level", 3);
        QuizEncourageActivity result = Robolectric.buildActivity(QuizEncourageActivity.class, last).setup().get();
        // hasNextLevel is worked out asynchronously, so the button text is read only after it
        // turns false.
        App.waitUntil(() -> !result.hasNextLevel);
        assertEquals("Return", result.binding12.returnOrNextBtn.getText().toString());
    }

    @Test
    public void savedQuizzesAsNewAsTheServersOpenTheHomeWithoutLoading() {
        // openHome stores quizzes at versions 1, the same as the server's.
        openHome();
        MainActivity main = App.openMain().get();
        main.showFragment(9, null, 0, 0);
        Screens.clickMoreItem(main.moreFragment, 3);
        // The More entry is therefore expected to start the home directly, without the loading
        // screen.
        Screens.started(QuizHomeActivity.class);
    }

    @Test
    public void theCalendarShowsTheLastSevenDaysWithTodaySelected() {
        QuizHomeActivity home = openHome();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(System.currentTimeMillis());
        assertEquals(7, home.binding.calendarView.getAdapter().getItemCount());
        // The selected date is compared as yyyyMMdd, so the time of day does not matter.
        assertEquals(today, new SimpleDateFormat("yyyyMMdd", Locale.US).format(home.binding.calendarView.getCurrentTime()));
    }

    @Test
    public void aDailyChallengeOnTheDayAfterTheLastOneLengthensTheStreakAndAGapResetsIt() {
        com.dradaza.bible.utils.SPUtil prefs = com.dradaza.bible.utils.SPUtil.getInstant();
        Intent daily = new Intent(RuntimeEnvironment.getApplication(), QuizEncourageActivity.class)
                .putExtra("is_success", true).putExtra("is_daily_challenge", true);
        // The streak is 3, and the last challenge was yesterday.
        prefs.save("quiz_user_days_streak", 3);
        prefs.save("user_last_quiz_challenge_date", System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        // A passed daily challenge updates the streak during setup, so building the result screen
        // is enough.
        Robolectric.buildActivity(QuizEncourageActivity.class, daily).setup();
        assertEquals(4, (int) prefs.get("quiz_user_days_streak", 0));

        // A last challenge three days back is a gap, so the streak resets to 1 instead of growing.
        prefs.save("user_last_quiz_challenge_date", System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L);
        Robolectric.buildActivity(QuizEncourageActivity.class, daily).setup();
        assertEquals(1, (int) prefs.get("quiz_user_days_streak", 0));
    }

    /** Loads the quizzes through the loading screen, as the entries do, and opens the quiz home. */
    private static QuizHomeActivity openHome() {
        Intent load = new Intent(RuntimeEnvironment.getApplication(), QuizLoadDataActivity.class)
                .putExtra("version", 1).putExtra("discover_version", 1);
        Robolectric.buildActivity(QuizLoadDataActivity.class, load).setup();
        // The home is built from the intent the loader started, once loading finishes.
        QuizHomeActivity home = Robolectric.buildActivity(QuizHomeActivity.class, Screens.started(QuizHomeActivity.class)).setup().get();
        // quizBean is filled asynchronously, so callers get the home only after it is set.
        App.waitUntil(() -> home.quizBean != null);
        return home;
    }

    /** Levels 1 and 2 passed: the third is unlocked, which opens the daily challenge and the discover quizzes. */
    private static QuizHomeActivity openUnlockedHome() {
        QuizHomeActivity home = openHome();
        for (int i = 0; i < 2; i++) {
            QuizItemBean level = home.quizBean.list.get(i);
            // Levels 1 and 2 are marked passed, and each is saved through the controller.
            // App.result waits for that save.
            level.isPass = 1;
            App.result(home.getViewModel().updateLevel(level));
        }
        // A second openHome builds a new home that reads the saved progress.
        return openHome();
    }

    private static QuizItemBean discoverItem(QuizHomeActivity home, String name) {
        for (QuizItemBean item : home.quizAdapter.items) {
            if (name.equals(item.name)) {
                return item;
            }
        }
        // Returns null when no discover item has this name.
        return null;
    }

    private static void clickDiscoverItem(QuizHomeActivity home, String name) {
        RecyclerView list = home.binding.quizRecyclerView;
        // The list is laid out by hand so the item's row is bound. The 3000 px height fits the
        // discover rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(home.quizAdapter.items.indexOf(discoverItem(home, name))).itemView.performClick();
        // Idling runs whatever the click posted, such as showing the unlock dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent startIntent(QuizHomeActivity home, QuizItemBean item) {
        // Starting the quiz directly avoids needing a bound row.
        home.startQuiz(item);
        return Screens.started(QuizStartCountdownActivity.class);
    }

    /** Lets the countdown run out and opens the question screen it hands on to. */
    private static QuizDetailActivity countdown(Intent intent) {
        Robolectric.buildActivity(QuizStartCountdownActivity.class, intent).setup();
        // 4 s of idling must outlast the start countdown, after which it starts the question
        // screen.
        idle(4000);
        return Robolectric.buildActivity(QuizDetailActivity.class, Screens.started(QuizDetailActivity.class)).setup().get();
    }

    /** Picks the right or a wrong option of the question on screen and confirms it. */
    private static View answer(QuizDetailActivity detail, boolean right) {
        // The 1.5 s idle lets the current page settle before it is read.
        idle(1500);
        QuizItemFragment page = (QuizItemFragment) detail.pagerAdapter.getFragmentAt(detail.binding.pager.getCurrentItem());
        // The answer letter becomes an option index, with 'A' as 0. A wrong pick takes the next
        // option, wrapping at 4: for "C" the right pick is 2 and the wrong one 3, and for "D" the
        // wrong one is 0.
        int index = page.quizItem.answer.charAt(0) - 'A';
        View option = page.binding.answersLayout.getChildAt(right ? index : (index + 1) % 4);
        option.performClick();
        // Tapping the frame confirms the chosen option.
        detail.binding.frame.performClick();
        assertEquals(right ? 1 : 0, page.quizItem.isRight);
        // The 2 s idle lets the screen move to the next question, or start the result screen.
        idle(2000);
        return option;
    }

    private static QuizBean savedQuiz(QuizHomeActivity home) {
        // The file read is the one the controller writes progress to, parsed back into a QuizBean.
        String path = home.getViewModel().getQuizFilePath();
        return JsonUtil.fromJson(FileUtils.readTextFile(new File(path)), QuizBean.class);
    }

    private static void idle(long millis) {
        // Advancing the looper clock runs every task that falls due, so the timers and delays fire
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

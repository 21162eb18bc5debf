/*
 * Drives the crossword through Robolectric, with the test backend and a fresh state for each test.
 * The loading screen fetches the levels, the home screen lists them, and the detail screen plays a
 * level through keyboard keys that the test finds in its view tree. Each new screen is built from
 * the intent the one before it started, so the steps run in the order the app opens them. Play is
 * checked through the board adapter's cells, the media players and the level file that the view
 * model writes, which the tests read back as JSON. The main looper's clock is moved by hand so
 * that delayed marking, clearing and sounds take place.
 */
package com.dradaza.bible.ui.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.utils.FileUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

import app.databinding.CrossWordItemBinding;
import app.ui.CrossWordAdapter;
import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;
import testing.FreshState;
import testing.Screens;
import util.JsonUtil;

/**
 * The crossword: loading, its home, a level played with a wrong and right words to its end, the
 * next level, and the questions asked before a passed level is replayed or a level is left.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossWordTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public FreshState fresh = new FreshState();

    /**
     * Gives every media source a length of 60,000 ms and no prepare delay, so the game's music and
     * sound players can start under Robolectric. Because of the 60 s length, a sound checked half
     * a second in still reports playing.
     */
    @Before
    public void soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @Test
    public void moreTabLoadsTheCrosswordFromTheBackendAndOpensItsHome() {
        MainActivity main = App.openMain().get();
        main.showFragment(9, null, 0, 0);
        Screens.clickMoreItem(main.moreFragment, 4);
        // The load screen is built from the intent the menu tap started, so it runs with the
        // extras the menu gave it.
        Robolectric.buildActivity(CrossWordLoadDataActivity.class, Screens.started(CrossWordLoadDataActivity.class)).setup();

        CrossWordHomeActivity home = Robolectric.buildActivity(CrossWordHomeActivity.class, Screens.started(CrossWordHomeActivity.class)).setup().get();
        // Rows are added only after the load finishes, so the test waits for the first one before
        // it counts.
        App.waitUntil(() -> home.binding.levelContainer.getChildCount() > 0);
        // The backend serves two levels and the bundled file holds three, so this count shows
        // which source the home used.
        assertEquals(2, home.binding.levelContainer.getChildCount());
        assertEquals("NOAH", home.crossWordBean.list.get(0).list.get(0).answer);
        assertEquals(1, home.crossWordBean.list.get(0).isUnLocked);
        // The first level is of difficulty 1: its first star shows, the next one does not.
        CrossWordItemBinding first = DataBindingUtil.getBinding(((ViewGroup) home.binding.levelContainer.getChildAt(0)).getChildAt(0));
        ViewGroup stars = (ViewGroup) first.leftIcon.getParent();
        assertEquals(View.GONE, stars.getChildAt(stars.indexOfChild(first.leftIcon) + 1).getVisibility());
    }

    @Test
    public void withTheBackendDownTheLoaderTakesTheBundledCrossword() {
        // With the server stopped the loader has to fall back, and the three rows and the
        // "Genesis" name show that the bundled levels were used.
        backend.server.stop();
        CrossWordHomeActivity home = openHome();
        assertEquals(3, home.binding.levelContainer.getChildCount());
        assertEquals("Genesis", home.crossWordBean.list.get(0).level_name);
    }

    @Test
    public void aWrongWordIsMarkedAndClearedAndTheRightWordsPassTheLevelAndOpenTheNext() {
        CrossWordHomeActivity home = openHome();
        home.binding.levelContainer.getChildAt(0).performClick();
        CrossWordDetailActivity game = Robolectric.buildActivity(CrossWordDetailActivity.class, Screens.started(CrossWordDetailActivity.class)).setup().get();
        // This depends on the media info set up in soundsPlay.
        assertTrue(game.bgmPlayer.isPlaying());
        assertEquals("He built the ark (Genesis 6:22)", game.binding5.n.getText().toString());
        assertFalse(game.binding5.t.isShown());
        // The pattern accepts 00:01 to 00:09 but not 00:00, so it passes only once the clock has
        // ticked.
        App.waitUntil(() -> game.binding5.timeText.getText().toString().matches("00:0[1-9]"));

        // Only the last letter is wrong. Even so, cell [1][1] is flagged wrong, and the reveal
        // test shows that the word's first letter N goes there, so the mark covers the whole word
        // and not just the bad letter.
        type(game, "NOAX");
        CrossWordAdapter board = game.boardAdapter;
        assertTrue(board.cells[1][1].wrong);
        // Half a second later the sound player is still inside its 60 s length and so reports
        // playing.
        idle(500);
        assertTrue(game.soundPlayer.isPlaying());
        // After 1.5 s in all, the wrong letters have been taken off the board.
        idle(1000);
        assertEquals(null, board.cells[1][1].letter);

        // Each pass types the answer of whichever question the board selects next and gives it the
        // same 1.5 s to settle. The loop stops only when the game reports itself over.
        while (!game.gameOver) {
            type(game, board.selectedQuestion.answer);
            idle(1500);
        }
        assertEquals(View.VISIBLE, game.binding5.l.getVisibility());
        // The level file is written after the game ends, so the test waits for it to show the
        // pass.
        CrossWordBean saved = savedCrossWord(game);
        assertEquals(1, saved.list.get(0).isPass);
        // Passing level 1 unlocks the second entry in the saved list.
        assertEquals(1, saved.list.get(1).isUnLocked);

        game.binding5.t.performClick();
        // The next level's item reaches the new detail screen as the "extra_game_data" extra.
        CrossWordItemBean next = (CrossWordItemBean) Screens.started(CrossWordDetailActivity.class).getSerializableExtra("extra_game_data");
        assertEquals(2, next.level);
    }

    @Test
    public void aPassedLevelIsReplayedOnlyAfterTheQuestion() {
        CrossWordHomeActivity home = openHome();
        CrossWordItemBean level = home.crossWordBean.list.get(0);
        level.isPass = 1;
        // The pass set in memory is saved through the view model's task executor. awaitCount(1)
        // blocks until the save emits once, so the reopened home reads it.
        home.getViewModel().getTaskExecutor().map(new app.callbacks.TaskDispatcher(home.getViewModel(), level)).test().awaitCount(1);
        // A new home loads the levels again, and this time level 1 is passed.
        CrossWordHomeActivity again = openHome();
        again.binding.levelContainer.getChildAt(0).performClick();
        // The question dialog is posted to the main looper, so the looper is run before the test
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        CommonTitleMessageDialog dialog = dialog(again);
        assertEquals(again.getString(R.string.quiz_repeat_start_tips), dialog.message);
        dialog.binding.confirmButton.performClick();
        // The detail screen starts only after the confirm, and it is still for level 1.
        assertEquals(1, ((CrossWordItemBean) Screens.started(CrossWordDetailActivity.class).getSerializableExtra("extra_game_data")).level);
    }

    @Test
    public void leavingAnUnfinishedLevelAsksFirst() {
        CrossWordHomeActivity home = openHome();
        home.binding.levelContainer.getChildAt(0).performClick();
        CrossWordDetailActivity game = Robolectric.buildActivity(CrossWordDetailActivity.class, Screens.started(CrossWordDetailActivity.class)).setup().get();
        game.binding5.d.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen can close only after the question is confirmed, and waitUntil then sees it
        // finishing.
        dialog(game).binding.confirmButton.performClick();
        App.waitUntil(game::isFinishing);
    }

    @Test
    public void aRevealFillsTheLetterAndSpendsAFreeReveal() {
        CrossWordHomeActivity home = openHome();
        home.binding.levelContainer.getChildAt(0).performClick();
        CrossWordDetailActivity game = Robolectric.buildActivity(CrossWordDetailActivity.class, Screens.started(CrossWordDetailActivity.class)).setup().get();
        // A new game starts with 8 free reveals.
        assertEquals(8, game.showCount);
        game.binding5.q.performClick();
        // The letter lands in cell [1][1], the first letter of NOAH, and the count drops from 8 to
        // 7.
        assertEquals("N", game.boardAdapter.cells[1][1].letter);
        assertEquals(7, game.showCount);
    }

    @Test
    public void savedLevelsAsNewAsTheServersOpenTheHomeWithoutLoading() {
        // openHome stores the levels first, and the same menu path as in the first test then has
        // to start the home screen itself.
        openHome();
        MainActivity main = App.openMain().get();
        main.showFragment(9, null, 0, 0);
        Screens.clickMoreItem(main.moreFragment, 4);
        assertNotNull(Screens.started(CrossWordHomeActivity.class));
    }

    /** Loads the levels through the loading screen, as the entries do, and opens the crossword home. */
    private static CrossWordHomeActivity openHome() {
        // Launches the loading screen the way the menu does, with the "version" extra set to 1.
        Intent load = new Intent(RuntimeEnvironment.getApplication(), CrossWordLoadDataActivity.class).putExtra("version", 1);
        Robolectric.buildActivity(CrossWordLoadDataActivity.class, load).setup();
        CrossWordHomeActivity home = Robolectric.buildActivity(CrossWordHomeActivity.class, Screens.started(CrossWordHomeActivity.class)).setup().get();
        App.waitUntil(() -> home.binding.levelContainer.getChildCount() > 0);
        return home;
    }

    /** Taps the word's letters on the game's keyboard. */
    private static void type(CrossWordDetailActivity game, String word) {
        // Each letter's key is looked up again for every letter. The click goes to the parent of
        // the key's text view.
        for (char letter : word.toCharArray()) {
            // If a letter has no key, this returns null and the next line throws, which fails the
            // test.
            View key = key(game.binding5.b, String.valueOf(letter));
            ((View) key.getParent()).performClick();
        }
    }

    /**
     * Searches depth first and returns the first TextView with id tv_input_text whose text equals
     * the letter, or null if there is no such view under VIEW.
     */
    private static View key(View view, String letter) {
        if (view instanceof TextView && view.getId() == R.id.tv_input_text && letter.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View key = key(((ViewGroup) view).getChildAt(i), letter);
                if (key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first CommonTitleMessageDialog among the activity's fragments and fails the test
     * with "no question asked" if none has been added.
     */
    private static CommonTitleMessageDialog dialog(androidx.fragment.app.FragmentActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonTitleMessageDialog) {
                return (CommonTitleMessageDialog) fragment;
            }
        }
        throw new AssertionError("no question asked");
    }

    /** The saved levels once the first is kept as passed. */
    private static CrossWordBean savedCrossWord(CrossWordDetailActivity game) {
        // The file is written after the game ends, so this polls until the first level reads as
        // passed and then reads the file once more to return it.
        App.waitUntil(() -> readSaved(game).list.get(0).isPass == 1);
        return readSaved(game);
    }

    private static CrossWordBean readSaved(CrossWordDetailActivity game) {
        // Parses the level file at the path the game's view model gives, so the checks cover what
        // was stored and not the state in memory.
        return JsonUtil.fromJson(FileUtils.readTextFile(new File(game.viewModel.getCrossWordFilePath())), CrossWordBean.class);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by the given time and runs the tasks that fall
        // due. This is how delayed steps, such as clearing a wrong word, happen here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

/*
 * Drives the Read tab of MainActivity under Robolectric and keeps the view helpers the other
 * read-screen tests import. openReadTab is the usual entry point: it clicks the bottom-bar item
 * and waits until the fragment is visible and its chapter list has rows. find, findContaining and
 * tapText walk the view tree depth first, in child order, and act on the first shown match. page
 * picks a ViewPager page by its left edge, and startedForResult drains Robolectric's queue of
 * started-for-result intents until it finds the wanted screen. The tests cover the first chapter,
 * the chapter index, crossing book ends, restoring the last chapter and opening a verse reference.
 */
package com.dradaza.bible.ui.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradaza.bible.ui.MainActivity;

import bible.offline.lite.kjvbible.R;
import com.dradaza.bible.utils.SpanItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testing.App;
import testing.Backend;
import testing.FreshState;

/** Reading on the Read tab: the first chapter, the chapter index, turning chapters, the last place kept, a given verse. */
@RunWith(RobolectricTestRunner.class)
public class ReadFragmentTest {

    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    static ReadFragment openReadTab(ActivityController<MainActivity> main) {
        // The bottom bar item is found by its view tag "8" and clicked the same way a user would;
        // the wait then covers the fragment's asynchronous first chapter load.
        main.get().bottomBar.findViewWithTag("8").performClick();
        App.waitUntil(() -> main.get().readFragment.isVisible() && main.get().readFragment.chapterAdapter.getItemCount() > 0);
        return main.get().readFragment;
    }

    /** Taps the row (the nearest clickable ancestor) of the shown text under root. */
    static void tapText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows " + text, found);
        // Text views in a row seldom have their own click listener, so the walk climbs parents
        // until it meets the first view that does, and clicks that view.
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
        // The condition already holds; the call is kept only for whatever pending work waitUntil
        // lets run before it returns, so the click's effects are applied before the caller goes
        // on.
        App.waitUntil(() -> true);
    }

    static View find(View v, String text) {
        // Only views actually on screen match, so a hidden copy of the same text elsewhere in the
        // tree is not taken; the text must match exactly.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched in order and the first hit is returned, so when several rows
            // show the same text the earliest in the tree wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The index's page (books, chapters, verses) at a position of its pager. */
    static View page(ViewGroup pager, int position) {
        // Pager pages are laid out side by side one pager-width apart, so the page at position p
        // has its left edge at p times the width; with a width of 1080, page 2 starts at 2160.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** The screen the activity started for a result last, of the class given. */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> screen) {
        ShadowActivity.IntentForResult started;
        // Each call takes one intent off the queue, so intents for other screens before the match
        // are consumed and lost to later calls; intents without an explicit component are skipped.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(screen.getName())) {
                return started;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    static String title(ReadFragment read) {
        return read.titleView.getText().toString();
    }

    @Test
    public void readTabShowsTheFirstChapterFromTheBibleDatabase() {
        ReadFragment read = openReadTab(App.openMain());
        assertEquals("Genesis 1", title(read));
        // Genesis 1 has 31 verses, and the adapter holds one item per verse.
        assertEquals(31, read.chapterAdapter.getItemCount());
        assertTrue(read.chapterAdapter.getContents().get(0).getContent().startsWith("In the beginning God created"));
    }

    @Test
    public void chapterIndexOpensTheChosenBookChapterAndVerse() {
        ReadFragment read = openReadTab(App.openMain());
        read.menuIcon.performClick();
        // The chapter index pager is created when first opened, hence the null check before
        // checking its visibility.
        App.waitUntil(() -> read.chapterPager != null && read.chapterPager.getVisibility() == View.VISIBLE);
        ViewGroup pages = read.chapterPager.findViewById(R.id.viewpager);
        // The three pager pages are book, chapter and verse; each tap moves the index on to the
        // next page.
        tapText(page(pages, 0), "Exodus");
        tapText(page(pages, 1), "3");
        tapText(page(pages, 2), "5");
        App.waitUntil(() -> title(read).equals("Exodus 3"));
        // Choosing a verse closes the index as well as opening the chapter.
        assertEquals(View.GONE, read.chapterPager.getVisibility());
    }

    @Test
    public void nextAndPreviousChapterCrossBookEnds() {
        ReadFragment read = openReadTab(App.openMain());
        // Genesis 50 is the last chapter of Genesis, so next must cross into Exodus 1 and previous
        // must come back.
        read.loadChapter(1, 50, null);
        read.nextChapterButton.performClick();
        assertEquals("Exodus 1", title(read));
        read.prevChapterButton.performClick();
        assertEquals("Genesis 50", title(read));

        // At Revelation 22 next has nowhere to go and at Genesis 1 previous has nowhere to go, so
        // the title stays the same in both cases.
        read.loadChapter(66, 22, null);
        read.nextChapterButton.performClick();
        assertEquals("Revelation 22", title(read));
        read.loadChapter(1, 1, null);
        read.prevChapterButton.performClick();
        assertEquals("Genesis 1", title(read));
    }

    @Test
    public void lastChapterReadIsKeptAcrossARestart() {
        ActivityController<MainActivity> main = App.openMain();
        ReadFragment read = openReadTab(main);
        read.loadChapter(43, 3, null);
        // The whole activity is torn down, so the chapter shown after the next openMain has to
        // come from saved state.
        main.pause().stop().destroy();

        ReadFragment again = openReadTab(App.openMain());
        assertEquals("John 3", title(again));
    }

    @Test
    public void aVerseReferenceTappedElsewhereOpensThatVerse() {
        App.openMain();
        // A verse link is simulated by calling the static span-click listener directly with a
        // SpanItem for John 3:16 (book 43, chapter 3, verse 16 to 16).
        androidx.constraintlayout.core.state.OwnerlessListener.chapterSpanClick.onChapterSpanClick(new SpanItem(0, "John 3:16", 43, 3, 16, 16));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The listener only starts MainActivity with an intent, so the test builds a new activity
        // from that intent to see which chapter and verse it opens.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ReadFragment read = main.get().readFragment;
        App.waitUntil(() -> read.isVisible() && title(read).equals("John 3"));
        App.waitUntil(() -> findContaining(read.recyclerContent, "For God so loved the world") != null);
    }

    static View findContaining(View v, String text) {
        // Same walk as find, but a substring is enough, since a verse row's text can hold more
        // than the verse itself.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findContaining(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}

/*
 * Tests the Discover tab and the article screen under Robolectric. The Backend rule serves the
 * responses and FreshState gives each test a clean app. Each test opens MainActivity, switches to
 * the news tab with openTab and waits with App.waitUntil, because pages, likes and comments come
 * back asynchronously. From there a test pages through the list, likes and comments on an article,
 * or shows the COVID page. open finds an article by title and fires the adapter's item listener,
 * so the detail screen starts with the same extras a real tap passes. titles reads the list back
 * as the titles it currently holds.
 */
package com.dradaza.bible.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradaza.bible.entity.news.NewsInformationBean;
import com.dradaza.bible.entity.news.NewsRecommendBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bible.offline.lite.kjvbible.R;
import testing.Accounts;
import testing.App;
import testing.Backend;
import testing.FreshState;
import testing.Screens;
import util.JsonUtil;

/** The Discover articles: the paged list, an article with its like and comments, and the COVID figures. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    @Test
    public void articlesOnTheTabArePaged() {
        MainActivity main = App.openMain().get();
        BNewsFragment news = openTab(main);
        // The devotion of the day is pinned on top of the first page.
        App.waitUntil(() -> titles(news).size() == 4);
        // Adapter item 0 carries view type 1, unlike the articles after it, so titles index 0 is
        // the pinned entry and indexes 1 to 3 are the page's three articles.
        assertEquals(1, news.adapter.getData().get(0).getViewType());
        assertEquals(List.of("The LORD is my shepherd", "Charity never faileth", "The Beatitudes"), titles(news).subList(1, 4));

        // Scrolling to the last item is what asks for the next page; a plain item count check
        // would never trigger the load.
        news.recyclerView.smoothScrollToPosition(news.adapter.getItemCount() - 1);
        // Idling two seconds of looper time lets the smooth scroll finish and the load-more
        // request go out before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The second page adds exactly one article, taking the titled entries from 4 to 5.
        App.waitUntil(() -> titles(news).size() == 5);
        assertEquals("Be strong and of a good courage", titles(news).get(4));
    }

    @Test
    public void readAnArticleLikeItAndCommentOnIt() {
        MainActivity main = App.openMain().get();
        Accounts.signIn("Dora");
        BNewsFragment news = openTab(main);
        App.waitUntil(() -> titles(news).size() == 4);
        NewsDetailActivity article = open(main, news, "The Beatitudes");
        // The article body reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // call holds the HTML that was shown.
        assertTrue(shadowOf(article.topBinding.contentWebView).getLastLoadDataWithBaseURL().data.contains("Blessed are the meek"));

        article.binding.bottomBar.likeIcon.performClick();
        // The like count on article.news changes only after the backend answers, so the test waits
        // instead of asserting right away.
        App.waitUntil(() -> article.news.getLike() == 1);
        // The comment button shows the prayBar input; the text is typed there and sent with its
        // submit button.
        article.binding.bottomBar.commentButton.performClick();
        article.binding.prayBar.commentInput.setText("Blessed are the peacemakers");
        article.binding.prayBar.submitButton.performClick();
        // The bottom bar's counter text moving from "0" to "1" is the sign that the comment was
        // accepted.
        App.waitUntil(() -> "1".equals(article.binding.bottomBar.commentCount.getText().toString()));

        // Back in the list, the article shows its new like.
        article.onBackPressed();
        // Robolectric does not pass results between separately built components, so the result
        // that onBackPressed set is read from the shadow and handed over by hand.
        Intent intent = shadowOf(article).getResultIntent();
        // 273 is given to the fragment as the request code, together with the detail screen's own
        // result code and intent.
        news.onActivityResult(273, shadowOf(article).getResultCode(), intent);
        // The list item for the article must now carry like 1, taken from the returned intent
        // rather than from a reload.
        assertEquals(1, news.adapter.getData().stream().filter(a -> "The Beatitudes".equals(a.getTitle())).findFirst().get().getLike());
    }

    @Test
    public void aSecondLikeTakesTheLikeBackAndAnEmptyCommentSendsNothing() {
        MainActivity main = App.openMain().get();
        Accounts.signIn("Dora");
        BNewsFragment news = openTab(main);
        App.waitUntil(() -> titles(news).size() == 4);
        NewsDetailActivity article = open(main, news, "Charity never faileth");
        article.binding.bottomBar.likeIcon.performClick();
        App.waitUntil(() -> article.news.getLike() == 1);
        // A second tap on the same icon undoes the like, so the count goes back from 1 to 0.
        article.binding.bottomBar.likeIcon.performClick();
        App.waitUntil(() -> article.news.getLike() == 0);

        article.binding.bottomBar.commentButton.performClick();
        // Submitting with the input left empty must not start a request.
        article.binding.prayBar.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No loading dialog is showing and the count is still "0", so nothing went to the backend.
        assertTrue(!article.loadingDialog.isShowing());
        assertEquals("0", article.binding.bottomBar.commentCount.getText().toString());
    }

    @Test
    public void signedOutLikingAsksToSignUp() {
        MainActivity main = App.openMain().get();
        BNewsFragment news = openTab(main);
        App.waitUntil(() -> titles(news).size() == 4);
        NewsDetailActivity article = open(main, news, "The LORD is my shepherd");
        article.binding.bottomBar.likeIcon.performClick();
        // With no account signed in, the like tap leads to RegisterGuiActivity instead of sending
        // a like.
        assertTrue(Screens.didStart(article, RegisterGuiActivity.class));
    }

    @Test
    public void anArticlePassedAListOfItselfAndOneOtherRecommendsTheOther() {
        MainActivity main = App.openMain().get();
        BNewsFragment news = openTab(main);
        App.waitUntil(() -> titles(news).size() == 4);
        // Started with the extras a tap in the list passes, the list cut to the article and one other.
        List<NewsInformationBean> two = new ArrayList<>();
        // The two articles are collected in list order, which decides which one is at index 1.
        for (NewsInformationBean a : news.adapter.getData()) {
            if ("The Beatitudes".equals(a.getTitle()) || "Charity never faileth".equals(a.getTitle())) {
                two.add(a);
            }
        }
        Intent intent = new Intent(main, NewsDetailActivity.class)
                .putExtra("news_id", two.get(1).getId()) // The Beatitudes, second in the list
                .putExtra("news_list", JsonUtil.toJson(two));
        // The detail screen is built straight from the hand-made intent, so it sees only the
        // two-article list and not the full page.
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        App.waitUntil(() -> article.news != null);
        assertTrue(shadowOf(article.topBinding.contentWebView).getLastLoadDataWithBaseURL().data.contains("Blessed are the meek"));
        List<String> recommended = new ArrayList<>();
        // The detail adapter mixes several item types; only NewsRecommendBean entries count as
        // recommendations.
        for (Object item : article.adapter.getData()) {
            if (item instanceof NewsRecommendBean) {
                recommended.add(((NewsRecommendBean) item).getTitle());
            }
        }
        // Of the two articles passed in, the open one is left out, so exactly one recommendation
        // remains.
        assertEquals(List.of("Charity never faileth"), recommended);
    }

    @Test
    public void theCovidFiguresAndAMinuteOfPrayer() {
        MainActivity main = App.openMain().get();
        // Nothing in the app shows this page today; it is shown as the other Discover pages are.
        Covid19Fragment covid = new Covid19Fragment();
        // commitNow attaches the fragment to R.id.fl_fragment at once, so its view and binding
        // exist before the wait below.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, covid).commitNow();
        App.waitUntil(() -> covid.covidData != null);
        // The backend figures appear rounded down with thousands separators and a trailing "+", or
        // as a percentage.
        assertEquals("772,000,000+", covid.binding.tabFive.valueText.getText().toString());
        assertEquals("6,900,000+", covid.binding.tabFour.valueText.getText().toString());
        assertEquals("0.9%", covid.binding.tabOne.valueText.getText().toString());

        // The submit button starts PrayActivity, which Screens.open then builds from main's
        // started intents.
        covid.binding.submitButton.performClick();
        PrayActivity pray = Screens.open(main, PrayActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After ten seconds of looper time the countdown title reads "49".
        assertEquals("49", pray.binding.titleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        // After 61 seconds in all, the prayer screen closes itself.
        assertTrue(pray.isFinishing());
    }

    static BNewsFragment openTab(MainActivity main) {
        // The news tab is the bottom bar child tagged "5".
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("5").performClick();
        // The tab's fragment is added asynchronously, so the test waits until a visible
        // BNewsFragment is present before fetching it.
        App.waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BNewsFragment && f.isVisible()));
        return (BNewsFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BNewsFragment).findFirst().get();
    }

    /** Taps the article titled TITLE in the list and opens it. */
    static NewsDetailActivity open(MainActivity main, BNewsFragment news, String title) {
        int position = 0;
        // The search runs over adapter positions; a title that is not in the list ends it with an
        // index exception rather than a quiet miss.
        while (!title.equals(news.adapter.getData().get(position).getTitle())) {
            position++;
        }
        // Calling the adapter's listener directly needs no laid-out row views; the position alone
        // picks the article.
        news.adapter.getOnItemClickListener().onItemClick(news.adapter, news.recyclerView, position);
        NewsDetailActivity article = Screens.open(main, NewsDetailActivity.class);
        App.waitUntil(() -> article.news != null);
        // The opened screen must show the tapped article, which confirms the id the list passed.
        assertEquals(title, article.news.getTitle());
        return article;
    }

    static List<String> titles(BNewsFragment news) {
        List<String> out = new ArrayList<>();
        for (NewsInformationBean article : news.adapter.getData()) {
            // Entries with no title are skipped, so the result counts only titled items.
            if (article.getTitle() != null) {
                out.add(article.getTitle());
            }
        }
        return out;
    }
}

/*
 * Starts the app from a cold launch screen under Robolectric and follows where it goes: the
 * first-run privacy dialog, plain later runs, the app-open ad from the third open of the day, and
 * deep links that reach their screens through the main screen. Each test begins with
 * App.coldStart, and the after-hook clears the ad-failure switch so one test's failing loads never
 * reach the next. The helper started drains the application's queue of started activities until
 * the wanted screen appears, skipping any startup prompt that came first. The helpers open and
 * link build and resolve incoming view intents as the platform would.
 */
package com.dradaza.bible.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.PrivacyPolicyDialog;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.ui.news.NewsDetailActivity;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.voice.VoicePlayingActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.bible.support.DeepLinkHelper;
import app.bible.support.RemoveAdBilling;
import testing.App;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void freshInstall() {
        App.coldStart();
    }

    @After
    public void adsLoadAgain() {
        MobileAds.failLoadsForTest = false;
    }

    @Test
    public void firstRunAgreesToThePrivacyPolicyAndOpensTheMainScreen() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) launch.get().getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        assertNotNull(dialog);
        // A back press must not dismiss the policy dialog; only agreeing moves on.
        dialog.getDialog().onBackPressed();
        assertTrue(dialog.isShowing());
        // Clicking the third text is the agreement that lets the launcher start the main screen.
        dialog.policyBinding.thirdText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen built from the launcher's intent must show the HomeFragmentV4 home.
        assertTrue(main.get().homeFragment instanceof HomeFragmentV4);
        assertTrue(main.get().homeFragment.isVisible());
    }

    @Test
    public void aSecondRunGoesStraightOnWithoutTheDialog() {
        App.openMain();
        App.coldStart();
        LaunchActivity launch = launch(new Intent());
        // After one full open no policy dialog is added, and no app-open ad shows on the second
        // open.
        assertNull(launch.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog"));
        started(MainActivity.class);
        assertFalse(launch.isInterstitialShown);
    }

    /** The first two opens of the install day show no app-open ad; the third does, and goes on when it closes. */
    @Test
    public void theAppOpenAdShowsFromTheThirdOpenAndTheAppGoesOnWhenItCloses() {
        // Two opens have already happened, so this launch is the third.
        openTwice();
        LaunchActivity third = launch(new Intent());
        assertTrue(third.isInterstitialShown);
        started(MainActivity.class);
    }

    @Test
    public void anAppOpenAdThatFailsToLoadLetsTheAppGoOnAtTheTimeout() {
        openTwice();
        MobileAds.failLoadsForTest = true;
        LaunchActivity third = launch(new Intent());
        // With loads failing, the launcher has not moved on before the timeout passes.
        assertFalse(third.hasNavigated);
        // Advancing the main looper clock by exactly AD_TIMEOUT_MS fires the fallback that
        // navigates without an ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LaunchActivity.AD_TIMEOUT_MS));
        assertFalse(third.isInterstitialShown);
        started(MainActivity.class);
    }

    @Test
    public void noAppOpenAdShowsOnceAdsAreRemoved() {
        openTwice();
        // A purchased remove-ads flag must suppress the ad even on the third open.
        RemoveAdBilling.setRemoveAdPurchased(true);
        LaunchActivity third = launch(new Intent());
        assertFalse(third.isInterstitialShown);
        started(MainActivity.class);
    }

    /** A shared plan link opens the plan over the reader; a shared feed link opens the news item. */
    @Test
    public void deepLinksOpenTheirScreensThroughTheMainScreen() {
        App.openMain();
        App.coldStart();
        MainActivity main = mainFrom(open(link("feature=sharing_plan&plan_id=3")));
        // A plan link keeps the main screen on its reader fragment and starts the plan screen on
        // top with planid 3.
        assertTrue(main.readFragment.isVisible());
        Intent plan = started(PlanDetailActivity.class);
        assertEquals(3, plan.getIntExtra("planid", 0));

        App.coldStart();
        mainFrom(open(link("feature=sharing_feed&feed_id=5")));
        Intent news = started(NewsDetailActivity.class);
        assertEquals(5, news.getIntExtra("news_id", 0));
    }

    /** The link the app builds to share an audio passage opens that passage's player. */
    @Test
    public void aSharedAudioLinkOpensItsPlayer() {
        // The helper needs a running activity, so the main screen is opened first.
        DeepLinkHelper helper = new DeepLinkHelper(App.openMain().get());
        // A one-slot array lets the anonymous callback hand the link back, since a captured local
        // must be effectively final.
        String[] shared = new String[1];
        helper.buildShortLink(helper.buildAudioLink("2", "4", "7"), new DeepLinkHelper.ShortLinkCallback() {
            @Override
            public void onLinkReady(String link) {
                shared[0] = link;
            }

            @Override
            public void onLinkFailed() {
            }
        });
        App.waitUntil(() -> shared[0] != null);
        App.coldStart();
        mainFrom(open(new Intent(Intent.ACTION_VIEW, Uri.parse(shared[0]))));
        Intent player = started(VoicePlayingActivity.class);
        assertEquals("2", player.getStringExtra("speech_type_id"));
        assertEquals("4", player.getStringExtra("speech_profile_id"));
        assertEquals("7", player.getStringExtra("details_id"));
    }

    /** The screen of that class started since the last look (a startup prompt may come with it). */
    private static Intent started(Class<?> screen) {
        Intent intent;
        // Started intents are taken one by one from the application's queue, so earlier unrelated
        // starts are skipped until the wanted class comes up.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                // The rest of the queue is cleared on a match so the next call sees only later
                // starts.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                return intent;
            }
        }
        // An empty queue with no match fails the test, naming the screen.
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static void openTwice() {
        // The first open goes through App.openMain and the second through the launcher, then a
        // cold start readies the third.
        App.openMain();
        App.coldStart();
        launch(new Intent());
        started(MainActivity.class);
        App.coldStart();
        // The main screen may have opened a startup prompt (the plan tips are drawn at random).
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static Intent link(String query) {
        // The query is appended to the shared address, which is then carried as the link parameter
        // of the outer address given to the view intent.
        String shared = "https://play.google.com/store/apps/details?id=bible.offline.lite.kjvbible&share_platform=Android&" + query;
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://bibleofflinekjv.page.link/").buildUpon()
                .appendQueryParameter("link", shared).build());
    }

    private static LaunchActivity launch(Intent intent) {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launch;
    }

    /** A link opened as Android opens it: on the screen the manifest's filters give it. */
    private static LaunchActivity open(Intent link) {
        // Resolving through the package manager checks that the manifest's filters route the link
        // to the launcher before it is started.
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(LaunchActivity.class.getName(), screen.activityInfo.name);
        return launch(link);
    }

    private static MainActivity mainFrom(LaunchActivity launch) {
        // The main screen is built from the intent the launcher started, found through started,
        // and idled so its startup work runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}

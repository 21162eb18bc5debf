/*
 * Opens the main screen on a cold start and drives its ad flows. Finishing a prayer leads to the
 * rating dialogs the first time and to the prayer interstitial after that, pressing back brings up
 * the exit dialog, and a country-keyed ad configuration is read from remote config. Analytics
 * events recorded by FirebaseAnalytics are read back to tell which flow ran. Each test first waits
 * in mainWithAdsLoaded until the interstitial queue and the exit dialog's first ad slot are ready,
 * because the flows only show ads that have loaded.
 */
package com.dradaza.bible.manager.admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.utils.SPUtil;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.bible.support.RemoveAdBilling;
import app.share.InviteFeedbackDialog;
import exit.ads.ExitDialogAdManager;
import testing.App;
import testing.Backend;

/**
 * Interstitials, native ads and their configuration, and the review flow, as the main screen runs
 * them through the ad stand-ins (the app-open ad: LaunchActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void freshInstall() {
        // Restarts the app and empties the recorded analytics events, so logged() sees only the
        // events of the current test.
        App.coldStart();
        FirebaseAnalytics.getInstance(null).events.clear();
    }

    @After
    public void noRemoteAdConfig() {
        // Resets the remote ad configuration to empty after each test, because one test sets a
        // country configuration that would otherwise carry over.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ad_config_json_v2", ""));
    }

    /** The first prayer's end asks for a rating instead of an ad; rating goes through the review flow. */
    @Test
    public void theRatingPromptLeadsThroughTheReviewFlow() {
        MainActivity main = mainWithAdsLoaded();
        prayed(main);
        InviteFeedbackDialog enjoy = (InviteFeedbackDialog) ShadowDialog.getLatestDialog();
        // Confirming the first dialog leads to a second InviteFeedbackDialog, and confirming that
        // one starts the rating.
        enjoy.binding.confirmButton.performClick();
        InviteFeedbackDialog rate = (InviteFeedbackDialog) ShadowDialog.getLatestDialog();
        rate.binding.confirmButton.performClick();
        App.waitUntil(() -> true);
        assertFalse(enjoy.isShowing() || rate.isShowing());
        assertTrue(logged("Global_askForRating_rate"));
        // The review flow completed: the store was not opened in its place.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** From the second prayer on, its end shows the prayer interstitial; closed, the next one loads. */
    @Test
    public void thePrayerInterstitialShowsAndTheAppGoesOnWhenItCloses() {
        MainActivity main = mainWithAdsLoaded();
        prayed(main);
        ((InviteFeedbackDialog) ShadowDialog.getLatestDialog()).binding.cancelButton.performClick();
        prayed(main);
        App.waitUntil(() -> logged("pray_ad_show") && main.prayerAdManager.adQueue.isAllLoaded());
        assertTrue(main.homeFragment.isVisible());
    }

    @Test
    public void noInterstitialShowsOnceAdsAreRemoved() {
        MainActivity main = mainWithAdsLoaded();
        // The purchase is set after the ads have loaded, so this checks that it still stops them
        // from showing.
        RemoveAdBilling.setRemoveAdPurchased(true);
        prayed(main);
        prayed(main);
        App.waitUntil(() -> true);
        assertFalse(ShadowDialog.getLatestDialog() instanceof InviteFeedbackDialog);
        assertFalse(logged("pray_ad_show"));
    }

    /** Back on home asks before leaving, with a native ad (when the remote flag show_exit is on). */
    @Test
    public void theExitDialogShowsANativeAd() {
        MainActivity main = mainWithAdsLoaded();
        assertEquals(NativeAdView.class, exitAd(main));
    }

    /** The remote ad configuration is kept for the ad managers; the device's country entry wins over "others". */
    @Test
    public void theRemoteAdConfigurationChoosesTheAdsOfTheCountry() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ad_config_json_v2",
                "{\"exit\":{\"us\":[{\"scene_ad_name\":\"exit_native\",\"scene_ad_id\":\"exit-us\",\"scene_ad_channel\":\"facebook\",\"ad_priority\":1}],"
                        + "\"others\":[{\"scene_ad_name\":\"exit_native\",\"scene_ad_id\":\"exit-others\",\"scene_ad_channel\":\"admob\",\"ad_priority\":1}]}}"));
        MainActivity main = mainWithAdsLoaded();
        // The facebook-channel entry for us is the one used here and shows as a NativeAdLayout,
        // unlike the NativeAdView of the default exit test.
        assertEquals(NativeAdLayout.class, exitAd(main));
    }

    /** The update check at the main screen finds none, so no update flow starts. */
    @Test
    public void noInAppUpdateIsOffered() {
        MainActivity main = mainWithAdsLoaded();
        assertTrue(main.appUpdateManager != null && main.homeFragment.isVisible());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    /** The main screen once its interstitials and the exit dialog's native ads have loaded. */
    private static MainActivity mainWithAdsLoaded() {
        MainActivity main = App.openMain().get();
        App.waitUntil(() -> main.prayerAdManager != null && main.prayerAdManager.adQueue.isAllLoaded() && main.exitDialog != null
                && ExitDialogAdManager.getInstance().slots.get(0).isAdReady());
        // Clears the activities started while loading, so later checks see only what the test
        // itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Starts the prayer from the home card, and comes back from it having prayed. */
    private static void prayed(MainActivity main) {
        ((HomeFragmentV4) main.homeFragment).binding.prayLayout.performClick();
        // The prayer is started for a result, and the test answers with RESULT_OK as if the user
        // had finished praying.
        Intent prayer = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(main).receiveResult(prayer, Activity.RESULT_OK, null);
        App.waitUntil(() -> true);
    }

    /** The class of the ad view the exit dialog shows on back. */
    private static Class<?> exitAd(MainActivity main) {
        // Turns the show_exit flag on before back is pressed, so that the dialog is offered.
        SPUtil.getInstant().save("show_exit", true);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.exitDialog.isShowing());
        // The first child of the ad container is the rendered ad, so its class tells which
        // network's view was used.
        return main.exitDialog.adContainer.getChildAt(0).getClass();
    }

    private static boolean logged(String event) {
        // Holds the event list's lock while scanning it, so the scan does not overlap events being
        // added.
        synchronized (FirebaseAnalytics.getInstance(null).events) {
            return FirebaseAnalytics.getInstance(null).events.stream().anyMatch(e -> e.first.equals(event));
        }
    }
}

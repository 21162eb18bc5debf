/*
 * Drives the prayer screens end to end under Robolectric: each test fixes the local hour with
 * itIs, opens the main screen, taps the home prayer card and steps through the verse, meditation
 * and prayer parts. Along the way it checks the music player, the per-period clicked record saved
 * in preferences and what the test backend received. The FreshState and Backend rules give each
 * test fresh app state and a test server. restore puts back the time zone captured when the
 * instance was built and resets the music-question remote default, so no test leaks either into
 * the next. Each test calls itIs before opening the main screen.
 */
package com.dradaza.bible.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradaza.bible.entity.pray.PrayBgBean;
import com.dradaza.bible.entity.pray.PrayClicked;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.checkin.CheckinActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.ui.mydata.DataCenterActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.TimeZone;

import app.databinding.ActivityPrayBinding;
import app.databinding.MyDataLayoutBinding;
import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;
import testing.FreshState;
import testing.Screens;
import util.JsonUtil;

/** Morning and night prayer with its verse, meditation and music, and the prayer counts. */
@RunWith(RobolectricTestRunner.class)
public class PrayTest {
    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    /**
     * Read when JUnit builds the instance, before any test body moves the default zone, so restore
     * can always put back the zone the run started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // Tests turn the music question on or off through this remote default; resetting it here
        // keeps a later test from inheriting that choice.
        askAboutTheMusic("");
    }

    /** The remote share of prayers after which the user is asked whether they liked the music ("" is the app's default). */
    private static void askAboutTheMusic(String probability) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("android_pray_show_islike_music_dialog_probability", probability));
    }

    /** Puts the device in a time zone where it is now HOUR o'clock, and lets its player play the music. */
    private static void itIs(int hour) {
        // Maps the gap between the wanted hour and the current UTC hour into -12..+11, a valid GMT
        // offset. Example: wanted 21, UTC 3 gives floorMod(30, 24) - 12 = -6, and 3 - 6 wraps to
        // 21. Wanted 9, UTC 20 gives floorMod(1, 24) - 12 = -11, and 20 - 11 = 9.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // %+03d always writes a sign and two digits, so -6 becomes GMT-06:00 and 5 becomes
        // GMT+05:00, forms TimeZone.getTimeZone accepts.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        // Every source is reported as 60,000 ms long with no preparation delay. The prayer
        // screens' players can then prepare and start instead of failing on a source the shadow
        // does not know.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    private static void fades() {
        // Moves the main looper three seconds ahead in fake time, so fades and delayed steps have
        // run before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void prayAtNightFromHomeWithMusicAndSeeTheCount() {
        itIs(21);
        // A share of 0, so this prayer should reach the encouragement screen on amen without
        // stopping for the music question.
        askAboutTheMusic("0");
        MainActivity main = App.openMain().get();
        main.findViewById(R.id.fl_home_pray).performClick();
        PrayDetailActivity pray = Screens.open(main, PrayDetailActivity.class);
        fades();
        assertEquals(main.getString(R.string.verse_of_night), pray.binding.titleText.getText().toString());
        assertTrue(pray.mMediaPlayer.isPlaying());
        // The play button toggles the player: one tap pauses it and a second tap resumes it.
        pray.binding.playBtn.performClick();
        assertFalse(pray.mMediaPlayer.isPlaying());
        pray.binding.playBtn.performClick();
        assertTrue(pray.mMediaPlayer.isPlaying());

        pray.binding.nextBtn.performClick();
        fades();
        assertEquals(pray.getMeditateBean().getContent(), pray.binding.contentText.getText().toString());
        pray.binding.nextBtn.performClick();
        fades();
        assertTrue(pray.getPrayBean().isNight());
        // Each whitespace character in the stored prayer becomes one space, so line breaks compare
        // equal to how the screen shows them, with run lengths kept.
        assertEquals(pray.getPrayBean().getContent().replaceAll("\\s", " "), pray.binding.contentText.getText().toString());
        pray.binding.amenBtn.performClick();
        assertTrue(Screens.didStart(pray, EncourageActivity.class));
        // The night record is stored as JSON. Its period must be the current night period, which
        // is what the home card later compares to decide whether a prayer is a repeat.
        PrayClicked clicked = JsonUtil.fromJson(SPUtil.getInstant().get("pray_night_clicked_2", ""), PrayClicked.class);
        assertEquals(Utils.getPrayNightPeriod(), clicked.getPeriod());

        // Opened and said amen: two prayer counts, shown in the user's data.
        App.waitUntil(() -> backend.server.posted("prayer").size() == 2);
        // Built directly rather than reached by a tap; its right button is what leads to the data
        // screen.
        CheckinActivity week = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        week.binding.rightButton.performClick();
        DataCenterActivity data = Screens.open(week, DataCenterActivity.class);
        // The screen's binding field is typed generally, so it is cast to the data layout to reach
        // the note item.
        MyDataLayoutBinding shown = (MyDataLayoutBinding) data.binding;
        // Polled because the count text is filled in only after the data screen loads it.
        App.waitUntil(() -> shown.noteItem.descText.getText().toString().equals("You prayed 2 times"));
        // Praying did step 1, which unlocks step 2 and its plan row.
        assertTrue(data.findViewById(R.id.plan_percent_content).isShown());
    }

    @Test
    public void theBackgroundsTheBackendListsShowTheNextTime() {
        itIs(21);
        MainActivity main = App.openMain().get();
        main.findViewById(R.id.fl_home_pray).performClick();
        // Only the start intent is taken, so the same intent can build the prayer screen twice:
        // once before the backgrounds arrive and once after.
        Intent intent = Screens.started(main, PrayDetailActivity.class);
        PrayDetailActivity first = Robolectric.buildActivity(PrayDetailActivity.class, intent).setup().get();
        // No background has been downloaded yet, so this first screen uses the light theme.
        assertTrue(first.getLightTheme());
        // Every background listed is downloaded (the next prayer picks one at random).
        App.waitUntil(() -> {
            // The backend's list is cached in preferences as a JSON ApiResponse. The type token
            // supplies the generic list type Gson needs to read it back.
            app.net.ApiResponse<java.util.ArrayList<PrayBgBean>> listed = JsonUtil.fromJson(SPUtil.getInstant().get("pray_bg_images", ""),
                    new app.home.PrayBgTypeToken(first.viewModel).getType());
            // Waits until the list is present and non-empty and a file exists at getImagePath for
            // every url, not just for some.
            return listed != null && listed.getData() != null && !listed.getData().isEmpty()
                    && listed.getData().stream().allMatch(background -> new File(first.viewModel.getImagePath(background.url)).exists());
        });
        // The backgrounds listed are dark ones (type 0), so the next prayer is in the dark theme.
        PrayDetailActivity next = Robolectric.buildActivity(PrayDetailActivity.class, intent).setup().get();
        assertFalse(next.getLightTheme());
    }

    @Test
    public void prayInTheMorningInTheNewStyle() {
        itIs(9);
        MainActivity main = App.openMain().get();
        // The group of users who see the new prayer style.
        SPUtil.getInstant().save("test_pray_new_style", 2);
        main.findViewById(R.id.fl_home_pray).performClick();
        PrayDetailActivity2 pray = Screens.open(main, PrayDetailActivity2.class);
        ActivityPrayBinding screen = (ActivityPrayBinding) pray.binding;
        fades();
        assertEquals(main.getString(R.string.verse_of_day), screen.quizText.getText().toString());
        assertTrue(pray.mediaPlayer.isPlaying());

        // Each true call moves to the next part: here from the verse to the meditation, and then
        // to the prayer.
        pray.showPrayPart(true);
        fades();
        assertEquals(main.getString(R.string.meditation), screen.quizText.getText().toString());
        pray.showPrayPart(true);
        fades();
        assertEquals(main.getString(R.string.pray), screen.quizText.getText().toString());
        assertFalse(pray.pray.isNight());
        // Set just before finishing, so only this prayer's ending is interrupted by the music
        // question.
        askAboutTheMusic("1");
        // Tapping the title ends this prayer. The question appears, and confirming it goes on to
        // the encouragement screen and saves the morning record.
        screen.titleText.performClick();
        // The dialog is added asynchronously, so the test polls the fragment manager before
        // looking it up.
        App.waitUntil(() -> pray.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonTitleMessageDialog));
        CommonTitleMessageDialog question = (CommonTitleMessageDialog) pray.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonTitleMessageDialog).findFirst().get();
        assertEquals(main.getString(R.string.pray_like_music_tips), question.message);
        question.binding.confirmButton.performClick();
        assertTrue(Screens.didStart(pray, EncourageActivity.class));
        PrayClicked clicked = JsonUtil.fromJson(SPUtil.getInstant().get("pray_morning_clicked_2", ""), PrayClicked.class);
        assertEquals(Utils.getPrayMorningPeriod(), clicked.getPeriod());
    }

    @Test
    public void prayingAgainInTheSamePeriodAsksFirst() {
        itIs(9);
        PrayClicked prayed = new PrayClicked();
        prayed.setPeriod(Utils.getPrayMorningPeriod());
        prayed.setClicked(1);
        MainActivity main = App.openMain().get();
        // The record says the user already prayed once in the current morning period. It is saved
        // after the main screen opened, so the home card has not read it yet.
        SPUtil.getInstant().save("pray_morning_clicked_2", JsonUtil.toJson(prayed));
        HomeFragmentV4 home = (HomeFragmentV4) main.homeFragment;
        // Makes the home card reread the saved record now; without this the tap would still act on
        // the earlier state.
        home.updatePrayState();

        main.findViewById(R.id.fl_home_pray).performClick();
        // Runs the posted click work, so a start or a dialog has happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Screens.didStart(main, PrayDetailActivity.class));
        CommonTitleMessageDialog ask = (CommonTitleMessageDialog) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonTitleMessageDialog).findFirst().get();
        assertEquals(main.getString(R.string.pray_again_morning), ask.message);
        // Confirming the question is the only way the prayer screen starts in this case.
        ask.binding.confirmButton.performClick();
        assertTrue(Screens.didStart(main, PrayDetailActivity.class));
    }
}

/*
 * Drives the daily check-in from end to end under Robolectric. Each test opens the main screen,
 * taps into the check-in screen and picks a mood through the two dialogs in chooseMood. It then
 * checks three things: the requests the Backend rule's server recorded, the check-in map the app
 * stores in SPUtil under check_in_data_local_save, and what the screens show. The helpers today,
 * cellOf and moreCell read that stored map and bind RecyclerView rows by hand, so a test can click
 * a row without layout or scrolling. Screens started by a click are rebuilt from their captured
 * Intent with Robolectric.buildActivity, and results are handed back with receiveResult.
 */
package com.dradaza.bible.ui.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.CheckinShareImageDialog;
import com.dradaza.bible.ui.dialog.HowAreYouContentDialog;
import com.dradaza.bible.ui.dialog.HowAreYouDialog;
import com.dradaza.bible.ui.home.PrayDetailActivity;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;

import app.share.ShareDialog;
import bible.offline.lite.kjvbible.R;
import testing.Accounts;
import testing.App;
import testing.Backend;
import testing.FreshState;
import testing.Screens;
import util.JsonUtil;

/** The daily check-in with its mood, calendar and thoughts, and the check-in points. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    /**
     * One day in milliseconds, 86,400,000. It is used to step back whole weeks and as the
     * tolerance when comparing a calendar date with a time computed here.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Both rules wrap every test. The assertions count posted requests from zero, so they rely on
     * each test starting with none recorded.
     */
    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    @Test
    public void checkInFromHomeWithAMood() {
        ActivityController<MainActivity> main = App.openMain();
        // The fragment's animator stays non-null while the card is animating, so the test polls
        // that field instead of inspecting a view.
        HomeFragmentV4 home = (HomeFragmentV4) main.get().homeFragment;
        // Not checked in yet, the home's check-in card shakes.
        App.waitUntil(() -> home.animator != null);
        main.get().findViewById(R.id.fl_home_checkin).performClick();
        // Screens.open hands back the CheckInActivityNew that the click started from main, and the
        // test drives that instance.
        CheckInActivityNew checkIn = Screens.open(main.get(), CheckInActivityNew.class);

        chooseMood(checkIn, 7);

        // The mood goes out as its own mood_feedback request. Waiting for exactly one rather than
        // at least one also times out if it were posted twice.
        App.waitUntil(() -> backend.server.posted("mood_feedback").size() == 1);
        assertEquals(7, backend.server.posted("mood_feedback").get(0).get("mood_id").getAsInt());
        // The completed counter is the on-screen sign that the check-in finished. For the first
        // check-in of a fresh state it reads "1 done".
        App.waitUntil(() -> "1 done".equals(checkIn.binding.completedText.getText().toString()));
        // today() reads the stored map, so these asserts check what was persisted: checkin 1 marks
        // the day done and mood keeps the chosen id, 7.
        UserCheckInBean today = today(checkIn);
        assertEquals(1, today.checkin);
        assertEquals(7, today.mood);
        assertEquals(1, backend.server.posted("checkin").size());
        // Back home, the check-in card stops asking to be tapped.
        main.pause().resume();
        App.waitUntil(() -> home.animator == null);
    }

    @Test
    public void aSecondCheckInTheSameDayIsRefused() {
        MainActivity main = App.openMain().get();
        main.findViewById(R.id.fl_home_checkin).performClick();
        // Screens.started returns the Intent that main launched without building the screen, so
        // the same Intent can create two separate check-in screens.
        Intent intent = Screens.started(main, CheckInActivityNew.class);
        CheckInActivityNew first = Robolectric.buildActivity(CheckInActivityNew.class, intent).setup().get();
        chooseMood(first, 3);
        App.waitUntil(() -> "1 done".equals(first.binding.completedText.getText().toString()));

        // A second instance built from the same Intent stands for coming back to the check-in
        // later on the same day.
        CheckInActivityNew again = Robolectric.buildActivity(CheckInActivityNew.class, intent).setup().get();
        App.waitUntil(() -> again.checkInBean != null);
        // checkInBean being set shows the screen has loaded today's state. Idling the main looper
        // then lets any dialog that would be posted attach before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("HowAreYouDialog"));
        // No mood dialog is offered, the counter still reads "1 done" and the stored mood stays 3
        // from the first visit, with a single checkin request in all.
        assertEquals("1 done", again.binding.completedText.getText().toString());
        assertEquals(3, today(again).mood);
        assertEquals(1, backend.server.posted("checkin").size());
    }

    @Test
    public void theCalendarKeepsAnEarlierDaysMoodAndThoughts() {
        // A check-in of a week ago, kept as the app keeps it.
        long weekAgo = System.currentTimeMillis() - 7 * DAY;
        // Builds the stored form directly: the time in milliseconds, checkin 1, mood 2 and a
        // morning thought, for a day one week back.
        UserCheckInBean earlier = new UserCheckInBean();
        earlier.time = weekAgo;
        earlier.checkin = 1;
        earlier.mood = 2;
        earlier.morning = "Thankful for my family";
        LinkedHashMap<String, UserCheckInBean> kept = new LinkedHashMap<>();
        // The key is the yyyy-MM-dd date in the default time zone, the same local date the entry's
        // time falls on.
        kept.put(new SimpleDateFormat("yyyy-MM-dd").format(new Date(weekAgo)), earlier);
        MainActivity main = App.openMain().get();
        // Written after the main screen opens and before the check-in screen starts. With one
        // earlier check-in counted, today's makes the counter read "2 done".
        SPUtil.getInstant().save("check_in_data_local_save", JsonUtil.toJson(kept));
        SPUtil.getInstant().save("checkin_completed_number", 1);

        // This route enters the check-in from the More tab. The bottom bar view tagged "9" shows
        // moreFragment, and its item tagged 1 starts the check-in screen.
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("9").performClick();
        App.waitUntil(() -> main.moreFragment.isVisible());
        moreCell(main, 1).itemView.performClick();
        CheckInActivityNew checkIn = Screens.open(main, CheckInActivityNew.class);
        chooseMood(checkIn, 10);
        App.waitUntil(() -> "2 done".equals(checkIn.binding.completedText.getText().toString()));

        // lastButton steps the calendar back one week. The wait makes sure the adapter holds the
        // earlier day's mood 2 before its row is looked up.
        checkIn.binding.lastButton.performClick();
        App.waitUntil(() -> checkIn.adapter.checkIns.stream().anyMatch(day -> day.mood == 2));
        // cellOf binds a fresh holder, so the click runs the listener the adapter sets for that
        // day.
        RecyclerView.ViewHolder cell = cellOf(checkIn, earlier.morning);
        cell.itemView.findViewById(R.id.rl_checkin_calendar_date).performClick();
        // Selecting the earlier day shows its stored thoughts. Tapping the morning row then opens
        // ThoughtsActivity with the same text.
        assertEquals(View.VISIBLE, checkIn.binding.thoughtsLayout.getVisibility());
        assertEquals(View.VISIBLE, checkIn.binding.morningLayout.getVisibility());

        checkIn.binding.morningLayout.performClick();
        ThoughtsActivity thoughts = Screens.open(checkIn, ThoughtsActivity.class);
        assertEquals("Thankful for my family", thoughts.binding.thoughtsText.getText().toString());
    }

    @Test
    public void theCalendarGoesBackFiftyWeeksAtMostAndNotPastThisWeek() {
        // Each arrow loads its week on the io scheduler: one thread here, so the weeks arrive in
        // the order asked and a slow earlier load can't land after a later one.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.single());
        MainActivity main = App.openMain().get();
        main.findViewById(R.id.fl_home_checkin).performClick();
        CheckInActivityNew checkIn = Screens.open(main, CheckInActivityNew.class);
        // Pressing next on the current week changes nothing: weekOffset stays 0, so the calendar
        // never moves past this week.
        checkIn.binding.nextButton.performClick();
        assertEquals(0, checkIn.weekOffset);
        for (int i = 1; i <= 51; i++) {
            checkIn.binding.lastButton.performClick();
            // The expected week is 7 days back at i = 1 and 350 days back at i = 50. At i = 51,
            // Math.min keeps it at 350 because the 51st press must not go further.
            long shown = System.currentTimeMillis() - Math.min(i, 50) * 7 * DAY;
            // selectedDate is compared within one day, not exactly, because the expected value
            // comes from a separate clock reading.
            App.waitUntil(() -> Math.abs(checkIn.adapter.selectedDate - shown) < DAY);
        }
        // After 51 presses the offset is held at 50. One press forward brings it down to 49.
        assertEquals(50, checkIn.weekOffset);
        checkIn.binding.nextButton.performClick();
        assertEquals(49, checkIn.weekOffset);
        // Passing null removes the handler, which restores RxJava's default io scheduler for later
        // tests in the same JVM.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void writeTodaysThoughtsFromTheCheckIn() {
        // Gives every MediaPlayer source a 60-second duration and no preparation delay, so any
        // sound the screens play can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MainActivity main = App.openMain().get();
        // The group of users whose check-in offers to write thoughts.
        SPUtil.getInstant().save("new_checkin_show", true);
        main.findViewById(R.id.fl_home_checkin).performClick();
        CheckInActivityNew checkIn = Screens.open(main, CheckInActivityNew.class);
        chooseMood(checkIn, 1);
        // canWriteThoughts is polled because it is only set once the check-in with its mood has
        // completed.
        App.waitUntil(() -> checkIn.canWriteThoughts);

        // The empty-thoughts view starts PrayDetailActivity. Its Intent is captured and built so
        // the thought form can be filled.
        checkIn.binding.noThoughtsView.performClick();
        Intent intent = Screens.started(checkIn, PrayDetailActivity.class);
        PrayDetailActivity pray = Robolectric.buildActivity(PrayDetailActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, pray.binding.llThoughts.getVisibility());
        pray.binding.thoughtsSubmit.performClick();
        // An empty input keeps the form open. Only a non-empty thought finishes the screen.
        assertTrue(!pray.isFinishing());
        pray.binding.thoughtsInput.setText("The Lord gave me rest");
        pray.binding.thoughtsSubmit.performClick();
        assertTrue(pray.isFinishing());

        // The thought goes out as a single checkin_feedback request whose content is the typed
        // text.
        App.waitUntil(() -> backend.server.posted("checkin_feedback").size() == 1);
        JsonObject sent = backend.server.posted("checkin_feedback").get(0);
        assertEquals("The Lord gave me rest", sent.get("content").getAsString());
        // Robolectric does not deliver results by itself, so RESULT_OK is passed back with the
        // same Intent. The check-in screen then shows its thoughts area.
        shadowOf(checkIn).receiveResult(intent, Activity.RESULT_OK, null);
        App.waitUntil(() -> checkIn.binding.thoughtsLayout.getVisibility() == View.VISIBLE);
        UserCheckInBean today = today(checkIn);
        // Before 18:00 the thought is the morning's (time 1), after it the evening's (time 2).
        assertEquals("The Lord gave me rest", sent.get("time").getAsInt() == 1 ? today.morning : today.evening);
    }

    @Test
    public void pointsOfASignedInCheckInAreListedInTheirHistory() {
        MainActivity main = App.openMain().get();
        Accounts.signIn("Eve");
        main.findViewById(R.id.fl_home_checkin).performClick();
        CheckInActivityNew checkIn = Screens.open(main, CheckInActivityNew.class);
        chooseMood(checkIn, 5);
        App.waitUntil(() -> backend.server.posted("checkin").size() == 1);
        // The checkin request carries the signed-in user's id as held by UserSession.
        assertEquals(app.bible.support.UserSession.getInstance().getUserId(), backend.server.posted("checkin").get(0).get("user_id").getAsInt());

        // The check-in week (from a reading team's progress): today is already checked in.
        CheckinActivity week = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        // A checkinTotal of 1 and a non-empty checkinWeeks show the week screen has loaded today's
        // check-in. Since that check-in came from the mood dialog, EncourageActivity is not
        // started here.
        App.waitUntil(() -> week.checkinTotal == 1 && !week.checkinWeeks.isEmpty());
        assertFalse(Screens.didStart(week, EncourageActivity.class));
        week.binding.pointsLayout.performClick();
        CheckinPointDetailActivity points = Screens.open(week, CheckinPointDetailActivity.class);
        App.waitUntil(() -> points.adapter.getData().size() == 1);
        // The history holds one entry, 10 points described as "Daily check-in", and the header
        // shows the same total, 10.
        assertEquals("10", points.binding.textView.getText().toString());
        assertEquals(10, points.adapter.getData().get(0).getPoint());
        assertEquals("Daily check-in", points.adapter.getData().get(0).getDescribe());

        // From the history, the button opens CheckinPointGetActivity. Its action button shows a
        // ShareDialog, and that dialog's more option starts a chooser.
        points.binding.button.performClick();
        CheckinPointGetActivity invite = Screens.open(points, CheckinPointGetActivity.class);
        invite.binding.actionButton.performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_share_more).performClick();
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        // The chooser wraps the real send Intent in EXTRA_INTENT, and that Intent's text must
        // contain the account sharing link.
        Intent sent2 = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent2.getStringExtra(Intent.EXTRA_TEXT).contains("account_sharing_link"));
    }

    @Test
    public void theCheckInWeekIsSharedAsAPictureWithThePoints() {
        MainActivity main = App.openMain().get();
        Accounts.signIn("Eve");
        main.findViewById(R.id.fl_home_checkin).performClick();
        chooseMood(Screens.open(main, CheckInActivityNew.class), 5);
        CheckinActivity week = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        App.waitUntil(() -> week.checkinTotal == 1 && !week.checkinWeeks.isEmpty());

        week.binding.includedLayout.shareButton.performClick();
        // The image dialog is found by its tag, and its binding fills in later. Both are awaited,
        // along with the ShareDialog that has to be the latest dialog before its option is
        // clicked.
        App.waitUntil(() -> week.getSupportFragmentManager().findFragmentByTag("CheckinShareImageDialog") != null);
        CheckinShareImageDialog picture = (CheckinShareImageDialog) week.getSupportFragmentManager().findFragmentByTag("CheckinShareImageDialog");
        App.waitUntil(() -> picture.binding != null && ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(picture.binding.descriptionText.getText().toString().contains("Eve"));
        // The description names the signed-in user and gives the week's checkinCount.
        assertTrue(picture.binding.descriptionText.getText().toString().contains(String.valueOf(week.checkinCount)));
        // A positive height shows the shared picture was actually drawn.
        assertTrue(picture.shareImage.getHeight() > 0);

        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_more).performClick();
        Intent chooser = shadowOf(week).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", sent.getType());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void theFirstCheckInOfTheDayIsCelebrated() {
        App.openMain();
        // No mood was chosen here, yet opening the week screen counts today's check-in.
        // checkinTotal becomes 1 and EncourageActivity starts with checindays set to 1.
        CheckinActivity week = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        App.waitUntil(() -> week.checkinTotal == 1);
        Intent encourage = Screens.started(week, EncourageActivity.class);
        assertEquals(1, encourage.getIntExtra("checindays", 0));
        // The total is shown with a leading space before the count.
        assertEquals(" 1", week.binding.checkinTotalText.getText().toString());
    }

    /** Picks mood MOOD (1..10) in the "How are you?" dialog and confirms its verse. */
    static void chooseMood(CheckInActivityNew checkIn, int mood) {
        // The mood dialog is added under its tag once the screen has loaded, so it is awaited
        // before being cast.
        App.waitUntil(() -> checkIn.getSupportFragmentManager().findFragmentByTag("HowAreYouDialog") != null);
        HowAreYouDialog moods = (HowAreYouDialog) checkIn.getSupportFragmentManager().findFragmentByTag("HowAreYouDialog");
        // The moods fade in one by one and take taps once all have appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Moods are numbered from 1 but grid children from 0, so mood 7 is child 6.
        moods.binding9.moodGrid.getChildAt(mood - 1).performClick();
        // Confirming opens HowAreYouContentDialog with its verse, and confirming that completes
        // the check-in. The final wait on checkInBean's mood means every caller continues from a
        // finished check-in.
        moods.binding.confirmButton.performClick();
        App.waitUntil(() -> checkIn.getSupportFragmentManager().findFragmentByTag("HowAreYouContentDialog") != null);
        ((HowAreYouContentDialog) checkIn.getSupportFragmentManager().findFragmentByTag("HowAreYouContentDialog")).binding.confirmButton.performClick();
        App.waitUntil(() -> checkIn.checkInBean != null && checkIn.checkInBean.mood == mood);
    }

    /** Today's entry of the check-ins the app keeps. */
    static UserCheckInBean today(CheckInActivityNew checkIn) {
        // Parses the stored JSON with the type given by checkin.CheckInMapTypeToken, built on the
        // screen's view model.
        LinkedHashMap<String, UserCheckInBean> days = JsonUtil.fromJson(SPUtil.getInstant().get("check_in_data_local_save", ""),
                new checkin.CheckInMapTypeToken(checkIn.viewModel).getType());
        // Days are matched by their formatted time, not by the map key. A day missing from the map
        // fails the test with an AssertionError.
        String today = checkIn.viewModel.formatDate(System.currentTimeMillis());
        for (UserCheckInBean day : days.values()) {
            if (checkIn.viewModel.formatDate(day.time).equals(today)) {
                return day;
            }
        }
        throw new AssertionError("no check-in kept for today");
    }

    /** The calendar cell of the day whose morning thought is MORNING. */
    static RecyclerView.ViewHolder cellOf(CheckInActivityNew checkIn, String morning) {
        RecyclerView list = checkIn.binding.calendarList;
        for (int i = 0; i < checkIn.adapter.getItemCount(); i++) {
            if (morning.equals(checkIn.adapter.checkIns.get(i).morning)) {
                // The holder is created and bound directly rather than taken from laid-out
                // children, so a row can be clicked even when off screen. Every calendar row uses
                // view type 0.
                RecyclerView.ViewHolder holder = checkIn.adapter.createViewHolder(list, 0);
                checkIn.adapter.bindViewHolder(holder, i);
                return holder;
            }
        }
        throw new AssertionError("no calendar cell with " + morning);
    }

    /** The More tab's cell of the item tagged TAG. */
    static RecyclerView.ViewHolder moreCell(MainActivity main, int tag) {
        app.ui.MoreAdapter adapter = main.moreFragment.adapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // More items are matched by their tag field, not their position.
            if (adapter.items.get(i).tag == tag) {
                // Uses the row's own view type, so the holder matches whichever kind of More item
                // it binds.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(main.moreFragment.binding.recyclerView, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                return holder;
            }
        }
        throw new AssertionError("no More item tagged " + tag);
    }
}

/*
 * Robolectric tests of server pushes. push feeds a message straight to FirebaseNotifyService and
 * returns the notification it posted. tap fires that notification's content intent through the
 * launcher and starts MainActivity from the intent the launcher asked for. started drains the main
 * screen's started activities looking for one class. The tests check that each push action lands
 * on the right tab or screen, also when a second push arrives before the first is tapped. Before
 * each test the privacy terms are stored as agreed.
 */
package com.dradaza.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dradaza.bible.receiver.ReminderTest;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.ui.news.NewsDetailActivity;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.ui.voice.VoicePlayingActivity;
import com.dradaza.bible.utils.SPUtil;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.App;
import testing.Backend;
import testing.FreshState;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public FreshState fresh = new FreshState();

    @Before
    public void setUp() {
        SPUtil.getInstant().save(LaunchActivity.KEY_PRIVACY_AGREED, true);
    }

    /** A server push with a notification and the given data pairs arrives; its notification is returned. */
    private static Notification push(String title, String... data) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", "Open the app");
        // Data arguments are read in pairs, key then value; an odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < data.length; i += 2) {
            message.putString(data[i], data[i + 1]);
        }
        // The service is created and called directly, so only the app's handling of the message
        // runs.
        Robolectric.buildService(FirebaseNotifyService.class).create().get().onMessageReceived(new RemoteMessage(message));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Lookup is by one fixed id, so after two pushes this returns the later one, as the
        // second-push test relies on.
        return shadowOf(nm).getNotification(FirebaseNotifyService.NOTIFICATION_ID);
    }

    /** The user taps it: the launcher opens and hands it on to the main screen, which is started. */
    private static MainActivity tap(Notification notification) {
        // The intent from the notification's content intent starts the launcher, as a tap would.
        Intent launch = ReminderTest.send(notification.contentIntent);
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // Advancing the main looper by the launcher's ad timeout lets its delayed step run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LaunchActivity.AD_TIMEOUT_MS));
        App.waitUntil(launcher::isFinishing);
        Intent main = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** The screen of the given class that the main screen started (the startup prompts aside), or null. */
    private static Intent started(MainActivity main, Class<?> screen) {
        // getNextStartedActivity removes each intent it returns, so other started screens are
        // consumed and a later call sees only newer ones.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            // Intents are matched by component class name; an intent without a component would
            // throw NullPointerException here.
            if (screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void aPlanPushShowsItsNotificationAndOpensThePlansTab() {
        Notification n = push("A new plan", "action", "action_enter_plan");
        assertEquals("A new plan", shadowOf(n).getContentTitle());
        assertEquals("Open the app", shadowOf(n).getContentText());

        MainActivity main = tap(n);
        // The plans fragment must be the visible top fragment, so the tap switched tabs rather
        // than starting a screen.
        assertTrue(main.topFragment instanceof PlanListMainNewFragment);
        assertTrue(main.topFragment.isVisible());
    }

    @Test
    public void eachPushActionOpensItsScreen() {
        Intent news = started(tap(push("News", "action", "action_feed_detail", "details_id", "2")), NewsDetailActivity.class);
        // The data value arrives as the string "2" and must reach the screen as the int extra
        // news_id; a missing extra, or one of another type, gives the default 0.
        assertEquals(2, news.getIntExtra("news_id", 0));
        assertNotNull(started(tap(push("Check in", "action", "action_check_in")), CheckInActivityNew.class));
        assertNotNull(started(tap(push("Story", "action", "action_enter_story", "story_id", "1")), CommunityInfoActivity.class));
        assertNotNull(started(tap(push("Listen", "action", "action_voice_play", "speech_type_id", "1")), VoicePlayingActivity.class));
    }

    @Test
    public void aSecondPushBeforeTheFirstIsTappedOpensItsOwnScreen() {
        push("News", "action", "action_feed_detail", "details_id", "2");
        Notification second = push("Check in", "action", "action_check_in");
        assertEquals("Check in", shadowOf(second).getContentTitle());
        assertNotNull(started(tap(second), CheckInActivityNew.class));
    }

    @Test
    public void quizAndCrosswordPushesOpenThemFromHome() {
        MainActivity main = tap(push("Quiz", "action", "action_enter_quiz"));
        // The quiz screen can start after the main screen is set up, so the test polls started;
        // each poll drains the intents it passes over.
        assertTrue(main.homeFragment.isVisible());
        App.waitUntil(() -> started(main, QuizLoadDataActivity.class) != null);
        MainActivity again = tap(push("Crossword", "action", "action_enter_crossword"));
        App.waitUntil(() -> started(again, CrossWordLoadDataActivity.class) != null);
    }
}

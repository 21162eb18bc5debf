/*
 * Checks the reminder alarms and notifications end to end. The settings screen schedules the
 * alarms, firing one through the shadowed AlarmManager posts a notification, and tapping that
 * notification goes through the launcher to the main screen. alarm(...) looks an alarm up by id
 * and gives null when none is scheduled, and assertAt checks its time. Other tests cover
 * rescheduling after a boot broadcast, and the quiz reminders, which move from one id to another
 * once the quiz has been opened.
 */
package com.dradaza.bible.receiver;

import static com.dradaza.bible.ui.settings.NotificationSettingsTest.alarm;
import static com.dradaza.bible.ui.settings.NotificationSettingsTest.assertAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.ui.settings.NotificationSettingActivity;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.SPUtil;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;
import testing.FreshState;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public FreshState fresh = new FreshState();

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The alarm goes off: its broadcast reaches the app's receiver. */
    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        shadowOf(AlarmManagerUtils.am).fireAlarm(alarm);
        // Idles the main looper so the alarm's broadcast is delivered and handled before the test
        // looks for the notification.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification posted(int id) {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id);
    }

    /** The user taps the notification: the launcher opens with its intent and hands on to the main screen. */
    private static Intent tap(Notification notification) {
        Intent launch = send(notification.contentIntent);
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        SPUtil.getInstant().save(LaunchActivity.KEY_PRIVACY_AGREED, true);
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // Advances the clock by the launcher's ad timeout so that its wait runs out, then waits
        // for the launcher to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LaunchActivity.AD_TIMEOUT_MS));
        App.waitUntil(launcher::isFinishing);
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** Sends a notification's intent as a tap does; the activity it starts is returned. */
    public static Intent send(PendingIntent intent) {
        // Cleared first, so the activity read afterwards is the one this send started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theMorningReminderPostsItsNotificationWhichOpensTheApp() {
        // Saving the settings unchanged schedules the default reminders, among them id 4096.
        Robolectric.buildActivity(NotificationSettingActivity.class).setup().get().binding.doneBtn.performClick();
        fire(alarm(4096));

        Notification n = posted(4096);
        assertEquals(app().getString(R.string.my_settings_push_morning_title), shadowOf(n).getContentTitle());
        assertEquals(app().getString(R.string.my_settings_push_morning_content), shadowOf(n).getContentText());
        // The morning alarm is still scheduled after it has gone off.
        assertNotNull(alarm(4096));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap(n)).setup().get();
        assertTrue(main.homeFragment.isVisible());
    }

    @Test
    public void afterARestartTheStoredRemindersAreScheduledAgain() {
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // Sets the night verse time to 22:10 as the time picker would, through the activity's
        // inner listener bound to that row's id.
        settings.new PushTimeListener(R.id.night_verse_push_time).onTimeSet(null, 22, 10);
        settings.binding.doneBtn.performClick();
        // Cancels every alarm, so anything found after the boot broadcast was scheduled again from
        // the stored settings.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(AlarmManagerUtils.am).getScheduledAlarms()) {
            AlarmManagerUtils.am.cancel(a.operation);
        }

        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertAt(22, 10, alarm(4097));
        assertNotNull(alarm(4096));
        assertNotNull(alarm(4099));
    }

    @Test
    public void quizRemindersFollowWhetherTheQuizWasPlayed() {
        App.openMain();
        // Before the quiz has ever been opened, reminder 4099 is set for a Tuesday at 12:30.
        Calendar never = Calendar.getInstance();
        never.setTimeInMillis(alarm(4099).getTriggerAtMs());
        assertEquals(Calendar.TUESDAY, never.get(Calendar.DAY_OF_WEEK));
        assertAt(12, 30, alarm(4099));

        // Opening the quiz home counts as having played, and reopening the main screen then
        // replaces 4099 with 4100.
        Robolectric.buildActivity(QuizHomeActivity.class).setup();
        App.openMain();
        assertNull(alarm(4099));
        // 4100 is set for 12:30 and posts each time it fires; after the sixth time it is no longer
        // scheduled.
        for (int sent = 1; sent <= 6; sent++) {
            assertAt(12, 30, alarm(4100));
            fire(alarm(4100));
            assertNotNull(posted(4100));
        }
        assertNull(alarm(4100));
    }

    @Test
    public void theQuizReminderOpensTheQuiz() {
        App.openMain();
        fire(alarm(4099));
        Notification n = posted(4099);
        assertEquals(app().getString(R.string.quiz_push_title), shadowOf(n).getContentTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap(n)).setup().get();
        // The main screen built from the tapped quiz reminder goes on to QuizLoadDataActivity, and
        // waiting for that is the assertion.
        App.waitUntil(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            return started != null && QuizLoadDataActivity.class.getName().equals(started.getComponent().getClassName());
        });
    }
}

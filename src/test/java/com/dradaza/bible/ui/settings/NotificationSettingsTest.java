/*
 * Drives the notification settings screen, the main screen's first-week reminder prompt, the plan
 * screen and the push service in Robolectric, then checks three things: the JSON kept under the
 * settings key, the alarms held by the shadow alarm manager, and what the backend stored. The
 * static helper alarm finds a scheduled alarm by the request code of its pending intent, and
 * assertAt checks its trigger time, so tests can prove both that an alarm was set and when it
 * fires. The Backend and FreshState rules wrap every test.
 */
package com.dradaza.bible.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.dradaza.bible.FirebaseNotifyService;
import com.dradaza.bible.entity.PushBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.ReminderTipsDialog;
import com.dradaza.bible.ui.overlay.OverlayGuideActivity;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.bible.support.UserSession;
import bible.offline.lite.kjvbible.R;
import testing.Accounts;
import testing.App;
import testing.Backend;
import testing.FreshState;
import util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public FreshState fresh = new FreshState();

    /** The alarm the app scheduled under a request code, or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarm(int requestCode) {
        // Without an alarm manager in AlarmManagerUtils there is nothing to search, so null is
        // returned before shadowOf is called on a null manager.
        if (AlarmManagerUtils.am == null) {
            return null;
        }
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(AlarmManagerUtils.am).getScheduledAlarms()) {
            // Alarms are matched by the request code of their pending intent, and the first match
            // wins.
            if (shadowOf(a.operation).getRequestCode() == requestCode) {
                return a;
            }
        }
        return null;
    }

    public static void assertAt(int hour, int minute, ShadowAlarmManager.ScheduledAlarm alarm) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Both sides are built as hour, colon, minute in the default time zone with no zero
        // padding, so 6:45 is compared as the text 6:45, not 06:45.
        assertEquals(hour + ":" + minute, at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
    }

    @Test
    public void aMorningTimeAndTheNightSwitchOffAreKeptAndScheduled() {
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch must be laid out with a real width before it is clicked.
        assertTrue(settings.binding.nightVerseSwitch.getWidth() > 0);
        settings.binding.morningPushTime.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pair of clicks leaves the night switch off, as the empty second time and the
        // deselected switch on the reopened screen confirm.
        settings.binding.nightVerseSwitch.performClick();
        settings.binding.nightVerseSwitch.performClick();
        settings.binding.doneBtn.performClick();

        // The kept JSON is checked directly, not only the screen, so the stored model is what
        // these assertions cover.
        PushBean kept = JsonUtil.fromJson(SPUtil.getInstant().get("notification_setting_open_model", ""), PushBean.class);
        assertEquals("06:45", kept.getFirstPush());
        assertEquals("", kept.getSecondPush());
        // Only the morning request code holds an alarm, at 6:45, and the night one has none while
        // its switch is off.
        assertAt(6, 45, alarm(4096));
        assertNull(alarm(4097));
        // A screen built from scratch must restore both the time and the switch state from what
        // was kept.
        NotificationSettingActivity reopened = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertEquals("06:45", reopened.binding.morningPushTime.getText().toString());
        assertFalse(reopened.binding.nightVerseSwitch.isSelected());
    }

    @Test
    public void theQuizSwitchTurnedOffCancelsTheQuizReminder() {
        // Opening the quiz screen and then the main screen is what gets the quiz reminder
        // scheduled, which the next line checks.
        Robolectric.buildActivity(QuizHomeActivity.class).setup();
        App.openMain();
        assertNotNull(alarm(4100));
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        settings.binding.quizSwitch.performClick();
        settings.binding.quizSwitch.performClick();
        assertNull(alarm(4100));
        // Reopening the main screen must not schedule the reminder again, so the switch-off
        // outlasts that screen's startup.
        App.openMain();
        assertNull(alarm(4100));
    }

    @Test
    public void thePlanSwitchWithoutAPlanLeadsToThePlansTab() {
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        settings.binding.planSwitch.performClick();
        // With no joined plan, turning the plan switch on closes the settings screen without
        // leaving the switch selected.
        App.waitUntil(settings::isFinishing);
        assertFalse(settings.binding.planSwitch.isSelected());
        Intent plans = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), plans.getComponent().getClassName());
        // The main screen is asked for with tagFlag 6; the read default of 0 means a missing extra
        // would fail.
        assertEquals(6, plans.getIntExtra("tagFlag", 0));
    }

    @Test
    public void theFirstWeekPromptKeepsTheChosenTimesAndOpensTheOverlayGuide() {
        // A new-user date of yesterday falls in the first week, which makes the main screen show
        // the reminder prompt.
        SPUtil.getInstant().save("new_user_date", TimeUtils.getYestodayDate());
        MainActivity main = App.openMain().get();
        // The prompt is registered under the tag PrivacyPolicyDialog, so that is the tag it is
        // looked up by.
        ReminderTipsDialog prompt = (ReminderTipsDialog) main.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        prompt.binding.footerLayout.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        prompt.binding.statusText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PushBean kept = JsonUtil.fromJson(SPUtil.getInstant().get("notification_setting_open_model", ""), PushBean.class);
        // Only the evening time was picked, so the morning keeps 08:00 and alarms exist for both
        // request codes, the evening one at 21:15.
        assertEquals("08:00", kept.getFirstPush());
        assertEquals("21:15", kept.getSecondPush());
        assertAt(21, 15, alarm(4097));
        assertNotNull(alarm(4096));
        assertEquals(OverlayGuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prompt.isAdded());
    }

    @Test
    public void aSignedInUserWithoutKeptSettingsGetsThemFromTheServer() {
        Accounts.signIn("Lois");
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // Nothing is kept locally, so the screen fetches the signed-in user's settings from the
        // backend; the wait ends once the stored JSON is no longer empty.
        App.waitUntil(() -> !SPUtil.getInstant().get("notification_setting_open_model", "").isEmpty());
        assertEquals("20:00", settings.binding.planPushTime.getText().toString());
    }

    @Test
    public void aJoinedPlanWithNoKeptSettingsOpensTheScreenWithThePlanSwitchOff() {
        // The plan is joined and its reminder prompt closed.
        Intent plan = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("planid", 2);
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, plan).setup().get();
        // The plan must be loaded and its list filled before the bottom button is meaningful.
        App.waitUntil(() -> detail.planBean != null && detail.adapter.getData().size() > 0);
        detail.binding.bottomButton.performClick();
        App.waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("PlanAlarmDialog") != null);
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("PlanAlarmDialog")).dismiss();
        // The button label changing to continue shows the join went through on the server.
        App.waitUntil(() -> detail.binding.bottomButton.getText().toString().equals(detail.getString(R.string.continue_text)));
        // No notification settings are kept.
        SPUtil.getInstant().save("notification_setting_open_model", "");

        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // Once the one joined plan is counted the screen stays open, unlike the plan-less case,
        // and the plan switch still starts off.
        App.waitUntil(() -> settings.planCount == 1);
        assertFalse(settings.isFinishing());
        assertFalse(settings.binding.planSwitch.isSelected());
    }

    @Test
    public void aSignedInUserTurnsTheReadNotesSwitchOff() {
        Accounts.signIn("Priscilla");
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // With nothing kept, the notes of others are shown.
        assertTrue(settings.binding.readNoteSwitch.isSelected());
        settings.binding.readNoteSwitch.performClick();
        assertFalse(settings.binding.readNoteSwitch.isSelected());
        // The choice is kept as an int with 0 for off; reading with a default of 1 means a missing
        // write would fail the check.
        assertEquals(0, SPUtil.getInstant().get("read_show_other_note", 1).intValue());
    }

    @Test
    public void aNewPushTokenIsSentForTheSignedInUser() {
        Accounts.signIn("Lydia");
        // The service is created and handed a new token the way the push library would deliver it.
        Robolectric.buildService(FirebaseNotifyService.class).create().get().onNewToken("token-of-this-device");
        String settings = "/api/push_tokens/" + UserSession.getInstance().getUserId() + "/";
        // The backend is polled over HTTP until its record for this user contains the token.
        App.waitUntil(() -> get(settings).contains("token-of-this-device"));
        assertEquals("token-of-this-device", SPUtil.getInstant().get("firebase_token", ""));
    }

    private String get(String path) {
        // Reads the whole response as UTF-8; an IOException becomes an AssertionError, so a failed
        // fetch fails the test at once.
        try (java.io.InputStream in = new java.net.URL(backend.server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}

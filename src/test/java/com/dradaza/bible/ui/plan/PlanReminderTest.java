/*
 * Tests the plan reading reminder: the time kept in the saved PushBean, the alarm keyed 4098 that
 * goes with it, and the notification it raises. openPlan builds PlanDetailActivity for a plan id
 * and waits until both the plan and its days are in. openSettings follows the detail screen's
 * toolbar button to PlanAlarmSettingActivity. planPush reads the plan time back from the JSON
 * stored under notification_setting_open_model. Alarms are found and checked with
 * NotificationSettingsTest.alarm and assertAt. An empty plan time goes with the reminder being
 * off, and the 4098 alarm is then absent.
 */
package com.dradaza.bible.ui.plan;

import static com.dradaza.bible.ui.settings.NotificationSettingsTest.alarm;
import static com.dradaza.bible.ui.settings.NotificationSettingsTest.assertAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.dradaza.bible.entity.PushBean;
import com.dradaza.bible.receiver.ReminderTest;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.ui.dialog.PlanAlarmDialog;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.settings.NotificationSettingActivity;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.SPUtil;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;
import testing.FreshState;
import util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class PlanReminderTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public FreshState fresh = new FreshState();

    private static PlanDetailActivity openPlan(int planId) {
        Intent plan = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("planid", planId);
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, plan).setup().get();
        // The plan and its day list load separately; waiting for both keeps later taps and
        // assertions from seeing an empty screen.
        App.waitUntil(() -> detail.planBean != null && detail.adapter.getData().size() > 0);
        return detail;
    }

    /** The reminder screen of a plan, as its detail screen's settings button opens it. */
    private static PlanAlarmSettingActivity openSettings(PlanDetailActivity detail) {
        ((CommonActivity) detail).binding.toolbar.shareButton.performClick();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        // The settings screen gets the plan's name as its title extra, which shows it was opened
        // for this plan.
        assertEquals(detail.planBean.getPlanName(), settings.getStringExtra("title"));
        return Robolectric.buildActivity(PlanAlarmSettingActivity.class, settings).setup().get();
    }

    private static String planPush() {
        // The stored settings are JSON for a PushBean, and only its plan time is of interest here.
        PushBean kept = JsonUtil.fromJson(SPUtil.getInstant().get("notification_setting_open_model", ""), PushBean.class);
        return kept.getPlanPush();
    }

    @Test
    public void aReminderTimeIsKeptAndScheduledAndTurnedOffItIsCancelled() {
        App.openMain();
        PlanAlarmSettingActivity settings = openSettings(openPlan(1));
        settings.binding.reminderSwitch.setChecked(true);
        settings.binding.reminderTime.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the picker and confirmed with its positive button, which writes it
        // into reminderTime.
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Done saves the time, schedules the alarm and closes the screen.
        settings.binding.doneButton.performClick();
        assertTrue(settings.isFinishing());
        assertEquals("21:30", planPush());
        // The 4098 alarm is set for 21:30, the same time that was stored.
        assertAt(21, 30, alarm(4098));

        // A newly built settings screen reads the stored state back, so switch and time reflect
        // the earlier save.
        PlanAlarmSettingActivity again = openSettings(openPlan(1));
        assertTrue(again.binding.reminderSwitch.isChecked());
        assertEquals("21:30", again.binding.reminderTime.getText().toString());
        again.binding.reminderSwitch.setChecked(false);
        again.binding.doneButton.performClick();
        assertEquals("", planPush());
        // Turning the switch off both clears the stored time and cancels the alarm.
        assertNull(alarm(4098));
    }

    @Test
    public void theNotificationSettingsMoveAndTurnOffThePlanReminder() {
        PlanDetailActivity detail = openPlan(2);
        // Joining the plan with the bottom button brings up the reminder prompt; confirming it
        // turns the reminder on.
        detail.binding.bottomButton.performClick();
        App.waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("PlanAlarmDialog") != null);
        ((PlanAlarmDialog) detail.getSupportFragmentManager().findFragmentByTag("PlanAlarmDialog")).binding.confirmButton.performClick();
        NotificationSettingActivity notifications = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // The notification settings load asynchronously; the plan switch is selected once they
        // show the reminder that the prompt turned on.
        App.waitUntil(notifications.binding.planSwitch::isSelected);
        notifications.binding.planPushTime.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        notifications.binding.doneBtn.performClick();
        // A time changed on the notification settings moves the same 4098 alarm to 07:15.
        assertAt(7, 15, alarm(4098));
        notifications.binding.planSwitch.performClick();
        notifications.binding.doneBtn.performClick();
        // Switching the plan reminder off there cancels the alarm too.
        assertNull(alarm(4098));
    }

    @Test
    public void thePlanReminderOpensThePlansTab() {
        App.openMain();
        PlanAlarmSettingActivity settings = openSettings(openPlan(1));
        settings.binding.reminderSwitch.setChecked(true);
        settings.binding.doneButton.performClick();
        shadowOf(AlarmManagerUtils.am).fireAlarm(alarm(4098));
        // Idling after the alarm fires lets the receiver post notification 4098.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(4098);
        assertEquals(settings.getString(R.string.plan_alarm_notification_content), shadowOf(n).getContentText());
        // ReminderTest.send turns the notification's PendingIntent into the intent it would start,
        // and LaunchActivity is built from it.
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, ReminderTest.send(n.contentIntent)).setup().get();
        // Idling for AD_TIMEOUT_MS runs the launch screen's waiting time out, so it moves on to
        // the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LaunchActivity.AD_TIMEOUT_MS));
        App.waitUntil(launcher::isFinishing);
        // The main screen is built from the intent the launcher started, which makes the plans
        // list its top fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertTrue(main.topFragment instanceof PlanListMainNewFragment);
        assertTrue(main.topFragment.isVisible());
    }

    @Test
    public void aPlanJoinedBeforeAnyReminderSettingsAreKeptGetsItsReminder() {
        // Clearing the stored settings stands for a state in which no reminder settings have been
        // kept.
        SPUtil.getInstant().save("notification_setting_open_model", "");
        PlanDetailActivity detail = openPlan(2);
        detail.binding.bottomButton.performClick();
        App.waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("PlanAlarmDialog") != null);
        PlanAlarmDialog prompt = (PlanAlarmDialog) detail.getSupportFragmentManager().findFragmentByTag("PlanAlarmDialog");
        prompt.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the prompt with nothing kept stores a default plan time of 08:00.
        assertEquals("08:00", planPush());
        // The default time also schedules the 4098 alarm for 08:00.
        assertAt(8, 0, alarm(4098));
        assertTrue(openSettings(detail).binding.reminderSwitch.isChecked());
    }
}

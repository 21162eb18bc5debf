/*
 * Tests the daily-verse window that a reminder alarm draws over other apps, and the screens that
 * ask for the overlay permission. setUp switches the window's preference on and registers media
 * info for every MediaPlayer source. morningReminder saves the default notification settings,
 * fires the alarm keyed 4096 (looked up with NotificationSettingsTest.alarm) and idles the main
 * looper. overlay then scans the views added through the window manager for the one with the close
 * button. Permission grants are simulated with ShadowSettings.setCanDrawOverlays, and results from
 * the settings screen are delivered with receiveResult.
 */
package com.dradaza.bible.ui.overlay;

import static com.dradaza.bible.ui.settings.NotificationSettingsTest.alarm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.settings.NotificationSettingActivity;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;
import testing.FreshState;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public FreshState fresh = new FreshState();

    @Before
    public void setUp() {
        // The switch that nothing in the app writes: on, as a build that offers the window would have it.
        SPUtil.getInstant().save("overlay_window_show", true);
        // A 1000 ms, zero-delay media info for every data source lets Robolectric's media player
        // prepare whatever the code under test plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The daily-verse window on screen, or null. */
    private static View overlay() {
        // Casting the application's window service to WindowManagerImpl lets its shadow report
        // every view added through addView.
        WindowManagerImpl wm = (WindowManagerImpl) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // The close button id is what marks the verse window; the first view holding it is
            // returned, and null if none does.
            if (v.findViewById(R.id.iv_over_close) != null) {
                return v;
            }
        }
        return null;
    }

    /** The morning reminder, set on the settings screen, goes off. */
    private static void morningReminder() {
        // A fresh settings screen's done button saves its defaults and schedules the reminder
        // alarms.
        Robolectric.buildActivity(NotificationSettingActivity.class).setup().get().binding.doneBtn.performClick();
        // Firing the alarm keyed 4096 delivers the reminder the save just scheduled.
        shadowOf(AlarmManagerUtils.am).fireAlarm(alarm(4096));
        // Idling the looper lets the reminder be handled and the window be added before overlay()
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMorningReminderShowsTheDaysVerseOverOtherAppsAndATapOpensTheApp() {
        ShadowSettings.setCanDrawOverlays(true);
        morningReminder();
        View window = overlay();
        TextView title = window.findViewById(R.id.tv_over_title);
        TextView verse = window.findViewById(R.id.tv_over_content);
        // The title gains its trailing ">>" only once the day's verse has arrived, so the test
        // waits for it before reading the verse text.
        App.waitUntil(() -> title.getText().toString().endsWith(">>"));
        assertFalse(verse.getText().toString().isEmpty());
        // A positive height shows the image area was laid out with a background.
        assertTrue(window.findViewById(R.id.cl_over_img).getHeight() > 0);
        // The window picks one of seven backgrounds by name; each is there to pick.
        for (int i = 1; i <= 7; i++) {
            assertTrue(window.getResources().getIdentifier("img_over_draw_bg_" + i, "drawable", window.getContext().getPackageName()) != 0);
        }

        window.findViewById(R.id.cl_over_img).performClick();
        // The tap starts LaunchActivity from the application context, so the intent is read from
        // the application's shadow, not from an activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the app also takes the window off the screen.
        assertNull(overlay());
    }

    @Test
    public void noWindowWithoutThePermissionOrWithItsSwitchOff() {
        // Robolectric starts with the overlay permission denied, so this first reminder must draw
        // nothing.
        morningReminder();
        assertNull(overlay());

        ShadowSettings.setCanDrawOverlays(true);
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // With the permission granted, one click turns the morning window switch off, and that
        // switch alone must keep the window away.
        settings.binding.morningAppearSwitch.performClick();
        settings.binding.doneBtn.performClick();
        shadowOf(AlarmManagerUtils.am).fireAlarm(alarm(4096));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(overlay());
    }

    @Test
    public void theGuideAsksForThePermissionWithItsHintOnTop() {
        MainActivity main = App.openMain().get();
        Intent guide = null;
        // MainActivity starts several screens when it opens; the loop pops them in order until it
        // finds the guide, and stops early if it runs out.
        for (Intent i = shadowOf(main).getNextStartedActivity(); guide == null && i != null; i = shadowOf(main).getNextStartedActivity()) {
            if (OverlayGuideActivity.class.getName().equals(i.getComponent().getClassName())) {
                guide = i;
            }
        }
        OverlayGuideActivity activity = Robolectric.buildActivity(OverlayGuideActivity.class, guide).setup().get();
        activity.findViewById(R.id.tv_guide_continue).performClick();
        // The hint screen is started first and the system permission settings second;
        // getNextStartedActivity returns them in that order.
        Intent hint = shadowOf(activity).getNextStartedActivity();
        assertEquals(OverlayWindowGuideActivity.class.getName(), hint.getComponent().getClassName());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        OverlayWindowGuideActivity hintActivity = Robolectric.buildActivity(OverlayWindowGuideActivity.class, hint).setup().get();
        // A tap anywhere on the hint's layout closes it.
        hintActivity.findViewById(R.id.rl_over_layout).performClick();
        assertTrue(hintActivity.isFinishing());
        ShadowSettings.setCanDrawOverlays(true);
        // Once the permission is granted, the result from the settings screen closes the guide and
        // counts one guide run in overlay_guide_count.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(1, (int) SPUtil.getInstant().get("overlay_guide_count", 0));
    }

    @Test
    public void theSettingsWindowSwitchAsksForThePermissionAndIsOnOnceGranted() {
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        settings.binding.nightAppearSwitch.performClick();
        // While the permission is missing, a click does not select the switch.
        assertFalse(settings.binding.nightAppearSwitch.isSelected());
        settings.binding.nightAppearSwitch.performClick();
        assertFalse(settings.binding.nightAppearSwitch.isSelected());
        // The oldest screens started from the settings page are the hint and then the permission
        // settings.
        Intent hint = shadowOf(settings).getNextStartedActivity();
        assertEquals(OverlayWindowGuideActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(settings).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(settings).receiveResult(hint, Activity.RESULT_CANCELED, null);
        // After the permission is granted, even a cancelled result turns the switch on, since the
        // permission itself is what counts.
        assertTrue(settings.binding.nightAppearSwitch.isSelected());
    }
}

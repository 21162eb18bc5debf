/*
 * Edits reminder settings: the morning and night verse push times and their on-app window
 * switches, the reading-plan reminder, quiz notifications, and showing other users' notes. The
 * working state lives in the hour and minute fields and in each switch's selected flag. It is
 * loaded from the JSON stored under notification_setting_open_model. When nothing is stored and
 * the user is logged in, it is fetched from the server through PushSettingsCallback instead.
 * applyPushSettings copies a PushBean into the fields and switches. saveAndApplyPushSettings does
 * the reverse: it builds a PushBean, stores it and schedules the alarms, and it runs on Done and
 * on every onStop. onResume recounts the user's plans and brings the plan switch in line with
 * them.
 */
package com.dradaza.bible.ui.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;
import app.bible.support.RemoveAdBilling;
import app.bible.support.UserSession;
import app.databinding.BaseNotificationSettingsBinding;
import app.net2.PushTokenFetchRequest;

import com.dradaza.bible.App;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.PushBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.overlay.OverlayWindowGuideActivity;
import com.dradaza.bible.ui.removead.RemoveAdActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.TimeUtils;

import com.dradaza.bible.ui.BackClickListener;

import app.net.ResponseHandler;
import app.push.PushBeanStore;

import java.util.List;

import util.JsonUtil;

public class NotificationSettingActivity extends BaseActivity implements View.OnClickListener {

    public static final int NONE = 0;
    public BaseNotificationSettingsBinding binding;
    /**
     * The time of the last "setting" toast, in milliseconds. The morning, night and quiz switches
     * all share it, and a second tap on one of them within 3000 ms of this time turns it off.
     */
    public long lastToastTime = 0;
    /**
     * The number of the user's plans from PlanDbManager. It stays 0 until the first asynchronous
     * query returns, and while it is 0 setSwitchState keeps the plan switch off.
     */
    public int planCount = 0;
    /**
     * The defaults are 08:00 for the morning push, 20:00 for the night push and 08:00 for the plan
     * reminder. Stored settings replace them in applyPushSettings.
     */
    public int morningHour = 8;
    public int morningMinute = 0;
    public int nightHour = 20;
    public int nightMinute = 0;
    public int planHour = 8;
    public int planMinute = 0;

    public class PushTimeListener implements TimePickerDialog.OnTimeSetListener {

        /**
         * The id of the time view that opened the picker. It decides which pair of hour and minute
         * fields the chosen time goes to.
         */
        public int viewId;

        public PushTimeListener(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // The picked time only updates the fields and the label. It is stored and scheduled
            // later, by saveAndApplyPushSettings.
            if (viewId == R.id.morning_verse_push_time) {
                morningHour = hourOfDay;
                morningMinute = minute;
                binding.morningPushTime.setText(formatTime(morningHour, morningMinute));
            } else if (viewId == R.id.night_verse_push_time) {
                nightHour = hourOfDay;
                nightMinute = minute;
                binding.nightPushTime.setText(formatTime(nightHour, nightMinute));
            } else if (viewId == R.id.plan_push_time) {
                planHour = hourOfDay;
                planMinute = minute;
                binding.planPushTime.setText(formatTime(planHour, planMinute));
            }
        }
    }

    /**
     * The signed-in user's reminder settings from the server, for a device that has none stored:
     * they are kept in notification_setting_open_model and shown.
     */
    public static class PushSettingsCallback extends ResponseHandler<PushBeanStore> {
        public final NotificationSettingActivity activity;

        public PushSettingsCallback(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(PushBeanStore response) {
            PushBean pushBean = response.getData();
            // If the response has no data, or the screen is already closing, nothing is stored or
            // shown.
            if (pushBean == null || activity.isFinishing()) {
                return;
            }
            // The bean is stored before it is shown, so later onCreate calls find it locally and
            // skip the request.
            SPUtil.getInstant().save("notification_setting_open_model", JsonUtil.toJson(pushBean));
            activity.applyPushSettings(pushBean);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting_layout);
        binding.titleLayout.titleText.setText(R.string.notification_setting_title);
        binding.titleLayout.backBtn.setOnClickListener(new BackClickListener(this));
        // These are the switch states before any stored settings are applied. The plan switch
        // starts off and its section is hidden.
        binding.morningVerseSwitch.setSelected(true);
        binding.morningAppearSwitch.setSelected(true);
        binding.nightVerseSwitch.setSelected(true);
        binding.nightAppearSwitch.setSelected(true);
        binding.planSwitch.setSelected(false);
        binding.planLayout.setVisibility(View.GONE);
        // Quiz notifications count as on when the key has never been saved.
        binding.quizSwitch.setSelected(SPUtil.getInstant().get("open_quiz_notification", Boolean.TRUE).booleanValue());
        // The note switch is on only for a logged-in user whose stored value is 1, and 1 is also
        // the value when nothing is stored.
        binding.readNoteSwitch.setSelected(UserSession.getInstance().isLoggedIn()
                && SPUtil.getInstant().get("read_show_other_note", Integer.valueOf(1)).intValue() == 1);
        binding.morningVerseSwitch.setOnClickListener(this);
        binding.nightVerseSwitch.setOnClickListener(this);
        binding.morningAppearSwitch.setOnClickListener(this);
        binding.nightAppearSwitch.setOnClickListener(this);
        binding.quizSwitch.setOnClickListener(this);
        binding.planSwitch.setOnClickListener(this);
        binding.readNoteSwitch.setOnClickListener(this);
        binding.doneBtn.setOnClickListener(this);
        binding.morningPushTime.setOnClickListener(this);
        binding.nightPushTime.setOnClickListener(this);
        binding.planPushTime.setOnClickListener(this);
        binding.removeAdBtn.setOnClickListener(this);
        // The labels first show the default times. applyPushSettings overwrites them when settings
        // exist.
        binding.morningPushTime.setText(formatTime(morningHour, morningMinute));
        binding.nightPushTime.setText(formatTime(nightHour, nightMinute));
        binding.planPushTime.setText(formatTime(planHour, planMinute));

        final String push = SPUtil.getInstant().get("notification_setting_open_model", "");
        // An empty string means nothing has been stored yet. A logged-out user then keeps the
        // defaults, and no request is sent.
        if (!TextUtils.isEmpty(push)) {
            PushBean pushBean = JsonUtil.fromJson(push, PushBean.class);
            applyPushSettings(pushBean);
        } else {
            if (UserSession.getInstance().isLoggedIn()) {
                PushTokenFetchRequest request = new PushTokenFetchRequest();
                request.user_id = UserSession.getInstance().getUserId();
                request.setSaveTime(1L);
                apiClient.requestAsync(request, new PushSettingsCallback(this));
            }
        }
        // Once the ad removal has been bought, the button is disabled and a tip says so.
        if (RemoveAdBilling.isRemoveAdPurchased()) {
            binding.removeAdBtn.setEnabled(false);
            binding.adRemovedTip.setVisibility(View.VISIBLE);
        } else {
            binding.removeAdBtn.setEnabled(true);
            binding.adRemovedTip.setVisibility(View.GONE);
        }
    }

    /**
     * Grows contentView from 0 to 101 dp, or shrinks it back, over 250 ms. It does nothing if the
     * view is already VISIBLE when opening, or already GONE when closing. The morning, night, plan
     * and quiz switches are disabled until the animation ends, so none of them can start a second
     * animation partway through.
     */
    public final void animateSection(final boolean open, final View contentView) {
        if (open && contentView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!open && contentView.getVisibility() == View.GONE) {
            return;
        }
        binding.morningVerseSwitch.setEnabled(false);
        binding.nightVerseSwitch.setEnabled(false);
        binding.planSwitch.setEnabled(false);
        binding.quizSwitch.setEnabled(false);
        final float maxHeight = MetricsUtils.dip2px(currentActivity, 101.0F);
        final float[] params = open ? new float[] {0.0f, 1.0f} : new float[] {1.0f, 0.0f};
        ValueAnimator wrapTranslation = ValueAnimator.ofFloat(params);
        wrapTranslation.setDuration(250);
        wrapTranslation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated fraction is multiplied by the full height and floored at 1 px.
                // Example: at a density of 3, 101 dp is 303 px, so a fraction of 0.5 gives 151 px
                // and a fraction of 0.002 gives 1 px.
                float p = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                p *= maxHeight;
                params.height = (int) p;
                if (p < 1) {
                    params.height = 1;
                }
                contentView.requestLayout();
            }
        });
        wrapTranslation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.morningVerseSwitch.setEnabled(true);
                binding.nightVerseSwitch.setEnabled(true);
                binding.planSwitch.setEnabled(true);
                binding.quizSwitch.setEnabled(true);
                // The final visibility is set only at the end, so a closing section stays visible
                // while it shrinks.
                contentView.setVisibility(open ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The view is made visible at the start, so an opening section can be seen as it
                // grows.
                contentView.setVisibility(View.VISIBLE);
            }
        });
        wrapTranslation.start();
    }

    /**
     * Sets the switch's selected state and then runs the side effect that belongs to its view id.
     * An id that is not matched below only changes the selected state. Calls made by code, such as
     * applyPushSettings, go through the same rules as taps.
     */
    public final void setSwitchState(View view, boolean open) {
        view.setSelected(open);
        if (view.getId() == R.id.morning_verse_open_status_swtich) {
            animateSection(open, binding.morningVerseLayout);
        } else if (view.getId() == R.id.night_verse_open_status_swtich) {
            animateSection(open, binding.nightVerseLayout);
        } else if (view.getId() == R.id.quiz_open_status_swtich) {
            animateSection(open, binding.quizLayout);
            SPUtil.getInstant().save("open_quiz_notification", open);
            if (!open) {
                // Turning quiz notifications off also cancels alarm 4100 at once. Turning them on
                // only saves the preference.
                AlarmManagerUtils.getInstance(this).cancleAlarmService(4100);
            }
        } else if (view.getId() == R.id.plan_open_status_swtich) {
            // Without any plans the plan switch is forced off and its section is hidden without
            // animation, even when open is true.
            if (planCount <= 0) {
                binding.planSwitch.setSelected(false);
                binding.planLayout.setVisibility(View.GONE);
            } else {
                animateSection(open, binding.planLayout);
            }
        } else if (view.getId() == R.id.readnote_open_status_swtich) {
            // A logged-out user cannot turn the note switch on, and nothing is saved.
            if (!UserSession.getInstance().isLoggedIn()) {
                binding.readNoteSwitch.setSelected(false);
            } else {
                SPUtil.getInstant().save("read_show_other_note", open ? 1 : 0);
            }
        }
    }

    public final boolean canDrawOverlays() {
        boolean ret = true;
        // Below API level 25 (N_MR1) the permission is not checked, and the method reports true.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ret = Settings.canDrawOverlays(App.c);
        }
        return ret;
    }

    /**
     * Pads both parts to two digits. Example: (8, 5) gives "08:05", and (20, 30) gives "20:30".
     * TimePickerDialog supplies hours from 0 to 23.
     */
    public final String formatTime(int hour, int minute) {
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0");
        } else {
            sb.append("");
        }
        sb.append(hour);
        String timeStr = sb.toString();
        if (minute < 10) {
            timeStr += ":" + "0" + minute;
        } else {
            timeStr += ":" + "" + minute;
        }
        return timeStr;
    }

    /**
     * Reads each time as "HH:mm" by splitting on ":" and using the first two parts. A time string
     * without ":" leaves its fields unchanged.
     */
    public final void applyPushSettings(PushBean pushBean) {
        if (pushBean == null) {
            return;
        }

        boolean canDrawOverlays = canDrawOverlays();
        String firstPush = pushBean.getFirstPush();
        boolean morningWindowOpen = pushBean.getEnableMorningShowWindowOnApp() == 1;
        String secondPush = pushBean.getSecondPush();
        boolean nightWindowOpen = pushBean.getEnableEveningShowWindowOnApp() == 1;
        String planPush = pushBean.getPlanPush();
        if (!TextUtils.isEmpty(firstPush) && firstPush.contains(":")) {
            String[] params = firstPush.split(":");
            morningHour = NumberUtils.String2Int(params[0]);
            morningMinute = NumberUtils.String2Int(params[1]);
        }
        if (!TextUtils.isEmpty(secondPush) && secondPush.contains(":")) {
            String[] params = secondPush.split(":");
            nightHour = NumberUtils.String2Int(params[0]);
            nightMinute = NumberUtils.String2Int(params[1]);
        }
        if (!TextUtils.isEmpty(planPush) && planPush.contains(":")) {
            String[] params = planPush.split(":");
            planHour = NumberUtils.String2Int(params[0]);
            planMinute = NumberUtils.String2Int(params[1]);
        }

        // The window switches are shown off whenever overlays are not allowed, whatever value is
        // stored.
        if (!canDrawOverlays) {
            binding.morningAppearSwitch.setSelected(false);
        } else {
            binding.morningAppearSwitch.setSelected(morningWindowOpen);
        }
        // An empty time string means that reminder is off. setSwitchState then collapses its
        // section. A non-empty time turns the switch on and shows the parsed time.
        if (TextUtils.isEmpty(firstPush)) {
            setSwitchState(binding.morningVerseSwitch, false);
        } else {
            setSwitchState(binding.morningVerseSwitch, true);
            binding.morningPushTime.setText(formatTime(morningHour, morningMinute));
        }
        if (!canDrawOverlays) {
            binding.nightAppearSwitch.setSelected(false);
        } else {
            binding.nightAppearSwitch.setSelected(nightWindowOpen);
        }
        if (TextUtils.isEmpty(secondPush)) {
            setSwitchState(binding.nightVerseSwitch, false);
        } else {
            setSwitchState(binding.nightVerseSwitch, true);
            binding.nightPushTime.setText(formatTime(nightHour, nightMinute));
        }
        if (TextUtils.isEmpty(planPush)) {
            // When called from onCreate, planCount is still 0, so setSwitchState keeps the plan
            // switch off here. onResume sets it again once the plans have been counted.
            setSwitchState(binding.planSwitch, false);
        } else {
            setSwitchState(binding.planSwitch, true);
            binding.planPushTime.setText(formatTime(planHour, planMinute));
        }
    }

    public final void saveAndApplyPushSettings() {
        // A reminder that is switched off is stored as an empty string, which is how
        // applyPushSettings reads it back as off.
        String firstPush = binding.morningVerseSwitch.isSelected() ? formatTime(morningHour, morningMinute) : "";
        String secondPush = binding.nightVerseSwitch.isSelected() ? formatTime(nightHour, nightMinute) : "";
        String planPush = binding.planSwitch.isSelected() ? formatTime(planHour, planMinute) : "";
        PushBean pushBean = new PushBean();
        pushBean.setFirstPush(firstPush);
        pushBean.setSecondPush(secondPush);
        pushBean.setPlanPush(planPush);
        boolean canDrawOverlays = canDrawOverlays();
        // Stores 1 when the window switch is on or when overlays are not allowed, and 2 otherwise.
        // Example: switch off with permission granted gives 2, and switch off without permission
        // gives 1.
        pushBean.setEnableMorningShowWindowOnApp(binding.morningAppearSwitch.isSelected() || !canDrawOverlays ? 1 : 2);
        pushBean.setEnableEveningShowWindowOnApp(binding.nightAppearSwitch.isSelected() || !canDrawOverlays ? 1 : 2);
        String json = JsonUtil.toJson(pushBean);
        // The settings are stored before the alarms are scheduled, so onCreate and onResume read
        // the same bean that was scheduled.
        SPUtil.getInstant().save("notification_setting_open_model", json);
        AlarmManagerUtils.getInstance(App.c).startMorningAndNightPush(pushBean);
        // The plan reminder, alarm 4098, as PlanAlarmSettingActivity applies it.
        if (!TextUtils.isEmpty(planPush)) {
            AlarmManagerUtils.getInstance(App.c).startAlarmService(4098, TimeUtils.getTimeInMillisForHourMinue(planHour, planMinute),
                    getString(R.string.app_name), getString(R.string.plan_alarm_notification_content));
        } else {
            // With the plan reminder off, alarm 4098 is cancelled and the stored plan alarm time
            // is removed.
            AlarmManagerUtils.getInstance(App.c).cancleAlarmService(4098);
            AlarmManagerUtils.getInstance(App.c).removePlanAlarmTime();
        }
        // This event is logged when either verse reminder is off, not only when both are.
        if (!binding.morningVerseSwitch.isSelected() || !binding.nightVerseSwitch.isSelected()) {
            EventTracker.getInstance().logEvent("Setting_deActivate");
        }
    }

    /**
     * Saving on every stop keeps the edits even when the user leaves by back or home without
     * pressing Done. Because of this, saving can happen more than once.
     */
    @Override
    public void onStop() {
        super.onStop();
        saveAndApplyPushSettings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 291 is the code used for the overlay guide. On return, both window switches take the
        // current permission state, whatever result came back.
        if (requestCode == 291) {
            binding.morningAppearSwitch.setSelected(canDrawOverlays());
            binding.nightAppearSwitch.setSelected(canDrawOverlays());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.morning_verse_push_time) {
            // The picker opens at the current time in 12-hour mode and reports back through
            // PushTimeListener.
            TimePickerDialog dialog = new TimePickerDialog(this, new PushTimeListener(v.getId()), morningHour, morningMinute, false);
            dialog.show();
        } else if (v.getId() == R.id.night_verse_push_time) {
            TimePickerDialog dialog = new TimePickerDialog(this, new PushTimeListener(v.getId()), nightHour, nightMinute, false);
            dialog.show();
        } else if (v.getId() == R.id.plan_push_time) {
            TimePickerDialog dialog = new TimePickerDialog(this, new PushTimeListener(v.getId()), planHour, planMinute, false);
            dialog.show();
        } else if (v.getId() == R.id.done_btn) {
            saveAndApplyPushSettings();
        } else if (v.getId() == R.id.remove_ad_btn) {
            // Buying ad removal needs a logged-in user. Otherwise the register screen opens
            // instead.
            if (!UserSession.getInstance().isLoggedIn()) {
                Intent login = new Intent(this, RegisterGuiActivity.class);
                startActivity(login);
                return;
            }
            Intent intent = new Intent(this, RemoveAdActivity.class);
            startActivity(intent);
            EventTracker.getInstance().logEvent("My_Setting_Buy");
        } else if (v.getId() == R.id.morning_verse_open_status_swtich) {
            // Switching off takes two taps. The first shows a toast and records the time, and a
            // second tap within 3000 ms turns the switch off. Example: a tap at 0 ms shows the
            // toast, and a tap at 2000 ms turns it off, but a tap at 3500 ms would show the toast
            // again. Switching on takes one tap.
            if (binding.morningVerseSwitch.isSelected()) {
                if (System.currentTimeMillis() - lastToastTime >= 3 * 1000) {
                    ToastUtil.showMessage(this, R.string.setting_toast);
                    lastToastTime = System.currentTimeMillis();
                } else {
                    setSwitchState(binding.morningVerseSwitch, false);
                }
            } else {
                setSwitchState(binding.morningVerseSwitch, true);
            }
        } else if (v.getId() == R.id.night_verse_open_status_swtich) {
            if (binding.nightVerseSwitch.isSelected()) {
                if (System.currentTimeMillis() - lastToastTime >= 3 * 1000) {
                    ToastUtil.showMessage(this, R.string.setting_toast);
                    lastToastTime = System.currentTimeMillis();
                } else {
                    setSwitchState(binding.nightVerseSwitch, false);
                }
            } else {
                setSwitchState(binding.nightVerseSwitch, true);
            }
        } else if (v.getId() == R.id.morning_appear_open_status_swtich) {
            boolean canDraw = canDrawOverlays();
            // Switching a window display off always works. Switching it on needs the overlay
            // permission; without it, the system permission screen opens and the guide activity is
            // started over it for result 291.
            if (binding.morningAppearSwitch.isSelected()) {
                binding.morningAppearSwitch.setSelected(false);
            } else {
                if (canDraw) {
                    binding.morningAppearSwitch.setSelected(true);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    Intent i = new Intent(this, OverlayWindowGuideActivity.class);
                    startActivityForResult(i, 291);
                }
            }
        } else if (v.getId() == R.id.night_appear_open_status_swtich) {
            boolean canDraw = canDrawOverlays();
            if (binding.nightAppearSwitch.isSelected()) {
                binding.nightAppearSwitch.setSelected(false);
            } else {
                if (canDraw) {
                    binding.nightAppearSwitch.setSelected(true);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    Intent i = new Intent(this, OverlayWindowGuideActivity.class);
                    startActivityForResult(i, 291);
                }
            }
        } else if (v.getId() == R.id.quiz_open_status_swtich) {
            if (binding.quizSwitch.isSelected()) {
                if (System.currentTimeMillis() - lastToastTime >= 3 * 1000) {
                    ToastUtil.showMessage(this, R.string.setting_toast);
                    lastToastTime = System.currentTimeMillis();
                } else {
                    setSwitchState(binding.quizSwitch, false);
                }
            } else {
                setSwitchState(binding.quizSwitch, true);
            }
        } else if (v.getId() == R.id.plan_open_status_swtich) {
            // The plan count arrives asynchronously. If there are no plans, the user is sent to
            // MainActivity with tagFlag 6 and this screen closes.
            PlanDbManager.getInstance().getMePlan().subscribe(new SimpleSingleObserver() {
                @Override
                public void onSuccess(Object obj) {
                    List beans = (List) obj;
                    planCount = beans.size();
                    if (planCount <= 0) {
                        Intent intent = new Intent(currentActivity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("tagFlag", 6);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            // The toggle below runs at once and uses the planCount already known. Before the first
            // query returns, that count is 0, so the switch stays off.
            if (binding.planSwitch.isSelected()) {
                setSwitchState(binding.planSwitch, false);
            } else {
                setSwitchState(binding.planSwitch, true);
            }
        } else if (v.getId() == R.id.readnote_open_status_swtich) {
            // Showing other users' notes needs a logged-in user. Otherwise the register screen
            // opens instead.
            if (!UserSession.getInstance().isLoggedIn()) {
                Intent login = new Intent(this, RegisterGuiActivity.class);
                startActivity(login);
                return;
            }
            // Tapping here toggles the switch.
            setSwitchState(binding.readNoteSwitch, !binding.readNoteSwitch.isSelected());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the screen resumes, the plans are counted again. With no plans, the plan
        // switch is turned off. With plans and a stored plan time, it is turned on. If there is no
        // stored bean or no plan time, the switch is left as it is.
        PlanDbManager.getInstance().getMePlan().subscribe(new SimpleSingleObserver() {
            @Override
            public void onSuccess(Object o) {
                List beans = (List) o;
                planCount = beans.size();
                final String push = SPUtil.getInstant().get("notification_setting_open_model", "");
                PushBean pushBean = JsonUtil.fromJson(push, PushBean.class);
                if (planCount <= 0) {
                    setSwitchState(binding.planSwitch, false);
                } else {
                    if (pushBean != null && !TextUtils.isEmpty(pushBean.getPlanPush())) {
                        setSwitchState(binding.planSwitch, true);
                    }
                }
            }
        });
    }

}

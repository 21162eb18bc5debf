/*
 * Lets the user pick morning and night reminder times, save them and schedule the alarms.
 * onViewCreated loads the saved setting as JSON from preferences, falling back to 8:00 and 20:00.
 * It parses both times into hour and minute fields and shows them. A row click opens a
 * TimePickerDialog whose TimePickerCallback writes back the chosen time and sets a changed flag.
 * The confirm button stores both times as zero-padded strings, restarts the morning and night
 * pushes and logs which times changed. If a listener is attached, it may also open the overlay
 * guide, then dismisses through that listener.
 */
package com.dradaza.bible.ui.dialog;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.App;
import com.dradaza.bible.entity.PushBean;
import com.dradaza.bible.ui.MainActivityPickerCallback;
import com.dradaza.bible.ui.overlay.OverlayGuideActivity;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import app.databinding.MyDataSummaryBinding;
import app.analytics.EventTracker;

import util.ColorUtils;
import util.JsonUtil;

import app.share.ReminderSystemUiListener;

public class ReminderTipsDialog extends DialogFragment implements View.OnClickListener {
    public MyDataSummaryBinding binding;
    /**
     * May be null after loading; the confirm path then creates a new PushBean before saving.
     */
    public PushBean reminderSetting;

    public static final int UNSET_VALUE = 0;
    
    /**
     * Set only by TimePickerCallback; these flags decide which analytics events the confirm button
     * logs.
     */
    public boolean morningChanged = false;
    public boolean nightChanged = false;
    
    /**
     * Must be a MainActivityPickerCallback, because onClick casts it and uses its activity and
     * dialog; any other type throws ClassCastException.
     */
    public ReminderTipsListener listener;

    /**
     * Overwritten in onViewCreated by the parsed stored times or the 8:00/20:00 fallbacks; they
     * also seed the time pickers.
     */
    public int morningHour = 8; 
    public int morningMinute = 0; 
    public int nightHour = 20; 
    public int nightMinute = 0; 

    /**
     * Pads the hour and minute to two digits, e.g. (8, 5) gives "08:05" and (20, 30) gives
     * "20:30"; values of 10 or more are appended unchanged.
     */
    public final String formatTime(int hour, int minute) {
        StringBuilder timeBuilder = new StringBuilder();
        if (hour < 10) {
            timeBuilder.append("0");
        } else {
            timeBuilder.append("");
        }
        return timeBuilder.append(hour).toString() + ":" + (minute < 10 ? "0" + minute : "" + minute);
    }

    public void showPrivacyPolicy(@NonNull FragmentManager fragmentManager) {
        // Shown under the tag PrivacyPolicyDialog.
        super.show(fragmentManager, "PrivacyPolicyDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bottom-up animation, the transparent ColorDrawable(0) background and the full-size
        // layout are applied only when the window exists.
        if (null != getDialog().getWindow()) {
            getDialog().getWindow().setWindowAnimations(R.style.pop_animation_bottom_up);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.morning_reminder_time_layout) {
            // false selects 12-hour display; the picker opens at the currently held morning time.
            new TimePickerDialog(ReminderTipsDialog.this.getContext(),
                    new TimePickerCallback(R.id.morning_reminder_time),
                    this.morningHour,
                    this.morningMinute,
                    false
            ).show();
        } else if (v.getId() == R.id.night_reminder_time_layout) {
            new TimePickerDialog(ReminderTipsDialog.this.getContext(),
                    new TimePickerCallback(R.id.night_reminder_time),
                    this.nightHour,
                    this.nightMinute,
                    false
            ).show();
        } else if (v.getId() == R.id.understand_btn) {
            // Ensures there is an object to serialize when nothing was loaded.
            if (this.reminderSetting == null) {
                this.reminderSetting = new PushBean();
            }

            // Saved padded, e.g. hour 7 and minute 5 become "07:05"; onViewCreated splits this
            // back on the colon.
            this.reminderSetting.setFirstPush(formatTime(this.morningHour, this.morningMinute));
            this.reminderSetting.setSecondPush(formatTime(this.nightHour, this.nightMinute));
            
            // Same preference key that onViewCreated reads, so the next opening shows these times.
            SPUtil.getInstant().save("notification_setting_open_model", JsonUtil.toJson(this.reminderSetting));

            // Scheduled after saving, from the same PushBean.
            AlarmManagerUtils.getInstance(App.context).startMorningAndNightPush(this.reminderSetting);

            if (this.morningChanged) {
                EventTracker.getInstance().logEvent("Push_setTime_changeMorning");
            }

            if (this.nightChanged) {
                EventTracker.getInstance().logEvent("Push_setTime_changeNight");
            }

            // If both times changed, both events above are logged; NoChange is logged only when
            // neither flag is set.
            if (!this.nightChanged && !this.morningChanged) {
                EventTracker.getInstance().logEvent("Push_setTime_NoChange");
            }

            if (this.listener != null) {
                MainActivityPickerCallback activityPickerCallback = (MainActivityPickerCallback) this.listener;
                // On API 25 and above, without overlay permission, the overlay guide is opened
                // before the dialog is dismissed.
                if (Build.VERSION.SDK_INT >= 25 && !Settings.canDrawOverlays(App.context)) {
                    EventTracker.getInstance().logEvent("Push_setTime_changeNoPermission");
                    activityPickerCallback.activity.startActivity(new Intent(activityPickerCallback.activity, OverlayGuideActivity.class));
                }
                // Dismisses through the callback's dialog reference rather than through this
                // fragment directly.
                activityPickerCallback.dialog.dismiss();
            }
        } else if (v.getId() == R.id.skip_btn) {
            EventTracker.getInstance().logEvent("Push_setTime_change_skip");
            // Skip saves nothing; it only logs and dismisses.
            if (ReminderTipsDialog.this.listener != null) {
                ((MainActivityPickerCallback) ReminderTipsDialog.this.listener).dialog.dismiss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned root becomes the dialog content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_reminder_tips_layout, (ViewGroup) null, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // Only for LaunchActivity, the window is made non-focusable before super.onStart() shows
        // the dialog, and focus is restored afterwards with the navigation-hide flag set in
        // between. This is a common way to keep the system bars hidden while the window first
        // appears.
        if (this.getDialog() != null && this.getActivity() != null && this.getActivity() instanceof LaunchActivity) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        super.onStart();

        if (this.getDialog() != null && this.getActivity() != null && this.getActivity() instanceof LaunchActivity) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // The listener gets the window so it can react when the system UI visibility
                // changes.
                decorView.setOnSystemUiVisibilityChangeListener(new ReminderSystemUiListener(ReminderTipsDialog.this, window));
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.timeText.setText(R.string.custom_notification_title);
        // Reads the key that the confirm button writes.
        this.reminderSetting = JsonUtil.fromJson(SPUtil.getInstant().get("notification_setting_open_model", ""), PushBean.class);

        // Fallbacks used when no setting, or an empty time, is stored.
        String morningTime = "8:00";
        if (this.reminderSetting != null && !TextUtils.isEmpty(this.reminderSetting.getFirstPush())) {
            morningTime = this.reminderSetting.getFirstPush();
        }

        String nightTime = "20:00";
        if (this.reminderSetting != null && !TextUtils.isEmpty(this.reminderSetting.getSecondPush())) {
            nightTime = this.reminderSetting.getSecondPush();
        }

        // 解析时间，记录当前设置的值
        if (!TextUtils.isEmpty(morningTime) && morningTime.contains(":")) {
            // Only the first two parts are used, e.g. "08:30" gives hour 8 and minute 30; a stored
            // value without a colon leaves the field defaults.
            String[] timeParts = morningTime.split(":");
            this.morningHour = NumberUtils.String2Int(timeParts[0]);
            this.morningMinute = NumberUtils.String2Int(timeParts[1]);
        }

        if (!TextUtils.isEmpty(nightTime) && nightTime.contains(":")) {
            String[] timeParts = nightTime.split(":");
            this.nightHour = NumberUtils.String2Int(timeParts[0]);
            this.nightMinute = NumberUtils.String2Int(timeParts[1]);
        }

        // Shows the raw string, so a fallback appears as "8:00" while picked times go through
        // formatTime.
        this.binding.subtitleText.setText(morningTime);
        this.binding.countText.setText(nightTime);

        // All four views route to onClick, which dispatches on the view id.
        this.binding.headerLayout.setOnClickListener(this);
        this.binding.footerLayout.setOnClickListener(this);
        this.binding.statusText.setOnClickListener(this);
        this.binding.dateText.setOnClickListener(this);

        // Mode 1 uses the regular color resources; any other value uses the _dark variants.
        if (Utils.getCurrentMode() == 1) {
            binding.listLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container));
            binding.timeText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.scoreText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.dateText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
        } else {
            binding.listLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
            binding.timeText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.scoreText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            binding.dateText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
        }
    }

    /**
     * Created per picker with the id of the row it updates; an id other than the two reminder
     * times is ignored.
     */
    public class TimePickerCallback implements TimePickerDialog.OnTimeSetListener {

        public int pickerId;

        public TimePickerCallback(int pickerId) {
            this.pickerId = pickerId;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            if (this.pickerId == R.id.morning_reminder_time) {
                // 记录用户设置的早上时间
                ReminderTipsDialog.this.morningHour = hourOfDay;
                ReminderTipsDialog.this.morningMinute = minute;
                ReminderTipsDialog.this.morningChanged = true;  // 标记已修改早上时间
                // The label shows the padded form, e.g. 7 and 5 appear as "07:05".
                ReminderTipsDialog.this.binding.subtitleText.setText(formatTime(hourOfDay, minute));
            } else if (this.pickerId == R.id.night_reminder_time) {
                // 记录用户设置的夜晚时间
                ReminderTipsDialog.this.nightHour = hourOfDay;
                ReminderTipsDialog.this.nightMinute = minute;
                ReminderTipsDialog.this.nightChanged = true;  // 标记已修改夜晚时间
                ReminderTipsDialog.this.binding.countText.setText(formatTime(hourOfDay, minute));
            }
        }
    }

    public interface ReminderTipsListener {

    }
}

/*
 * Lets the user turn the daily plan reminder on or off and pick its time, then schedules or
 * cancels the matching alarm when done is tapped. The switch state comes from the planPush field
 * of a PushBean stored as JSON under notification_setting_open_model. The time comes from the
 * stored plan alarm time and defaults to 08:00. hour and minute are the shared state: the time
 * picker is seeded from them and done reads them to compute the trigger time. Toggling the switch
 * animates the time row open or closed.
 */
package com.dradaza.bible.ui.plan;

import android.animation.ValueAnimator;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import app.plan.ui.TimePickerListener;
import app.plan.ui.VisibilityAnimatorListener;
import app.plan.ui.ViewHeightAnimator;
import app.databinding.ReminderSettingsBaseBinding;
import com.dradaza.bible.entity.PushBean;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;

import viewmodel.ApplicationViewModel;

import util.ColorUtils;
import util.JsonUtil;

public class PlanAlarmSettingActivity extends MVVMCommonActivity<ReminderSettingsBaseBinding, ApplicationViewModel> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Default reminder time of 08:00, used when no plan alarm time is stored; the picker is
     * created from these fields and done reads them back.
     */
    public int hour = 8;
    public int minute = 00;
    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean isTitleOverlay() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_alarm_setting_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the fullscreen window flag so the status bar is shown on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        // Only a positive stored time replaces the 08:00 default.
        if (AlarmManagerUtils.getInstance(this).getPlanAlarmTime() > 0) {
            hour = TimeUtils.getHour(AlarmManagerUtils.getInstance(this).getPlanAlarmTime());
            minute = TimeUtils.getMin(AlarmManagerUtils.getInstance(this).getPlanAlarmTime());
        }
        String orcInfo = SPUtil.getInstant().get("notification_setting_open_model", "");
        PushBean pushBean = JsonUtil.getGson().fromJson(orcInfo, PushBean.class);
        // The switch starts on only when a stored bean exists and its planPush text is non-empty;
        // a missing bean leaves it off.
        binding.reminderSwitch.setChecked(pushBean != null && !TextUtils.isEmpty(pushBean.getPlanPush()));
        binding.reminderTime.setText(formatTime(hour, minute));

        // Listeners are attached after the initial setChecked, so restoring the saved state does
        // not trigger the expand or collapse animation.
        binding.reminderSwitch.setOnCheckedChangeListener(this);
        binding.reminderTime.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);

        // Mode 1 gets the light palette with a white background; every other value gets the dark
        // resources.
        if (Utils.getCurrentMode() == 1) {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.openStatusTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.reminderTimeTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.reminderTime.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.line1.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.line2.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
        } else {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.openStatusTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.reminderTimeTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.reminderTime.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.line1.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            binding.line2.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
        }
    }

    /**
     * Pads each part with a leading zero below 10: (8, 5) gives 08:05 and (14, 30) gives 14:30.
     */
    public final String formatTime(int hour, int minute) {
        return (hour < 10 ? "0" + hour : hour + "") + ":" + (minute < 10 ? "0" + minute : minute + "");
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.reminde_time) {
            // The picker opens at the current hour and minute and is not in 24-hour mode (the
            // false argument); its result goes to TimePickerListener.
            TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerListener(this),
                    hour, minute, false);
            dialog.show();
        } else if (viewId == R.id.done_btn) {
            long beiginTime = TimeUtils.getTimeInMillisForHourMinue(hour, minute);
            String orcInfo = SPUtil.getInstant().get("notification_setting_open_model", "");
            PushBean pushBean = JsonUtil.getGson().fromJson(orcInfo, PushBean.class);
            // Nothing is stored yet: a new bean.
            if (pushBean == null) {
                pushBean = new PushBean();
            }
            // The alarm is scheduled only when the switch is on and the computed time is positive.
            // Otherwise alarm 4098, the same id used to start it, is cancelled, and the plan push
            // time and the stored alarm time are cleared, so the switch reads off next time and no
            // restart schedules it again.
            if (beiginTime > 0 && binding.reminderSwitch.isChecked()) {
                pushBean.setPlanPush(formatTime(hour, minute));
                SPUtil.getInstant().save("notification_setting_open_model", JsonUtil.toJson(pushBean));
                AlarmManagerUtils.getInstance(getApplicationContext()).startAlarmService(4098, beiginTime,
                        getString(R.string.app_name), getString(R.string.plan_alarm_notification_content));
            } else {
                pushBean.setPlanPush("");
                SPUtil.getInstant().save("notification_setting_open_model", JsonUtil.toJson(pushBean));
                AlarmManagerUtils.getInstance(getApplicationContext()).cancleAlarmService(4098);
                AlarmManagerUtils.getInstance(getApplicationContext()).removePlanAlarmTime();
            }
            // Both branches report success and close the screen.
            ToastUtil.showMessage(this, R.string.success_text);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        if (id == R.id.reminde_open_status_swtich) {
            View rootView = binding.planAlarmTimeLayout;
            // Returns early when the row already matches the new state, for example when the
            // switch is checked while the row is visible, so no needless animation runs.
            if ((b && rootView.getVisibility() == View.VISIBLE) || (!b && rootView.getVisibility() == View.GONE)) {
                return;
            }
            // The switch stays disabled while the 250 ms animation starts, so a quick second
            // toggle cannot begin another animation on the same row.
            binding.reminderSwitch.setEnabled(false);
            // 50 dp in pixels is the full row height. The animator runs from 0 to 1 when opening
            // and from 1 to 0 when closing, and ViewHeightAnimator receives each value together
            // with this height.
            float targetHeight = MetricsUtils.dip2px(currentActivity, 50);
            ValueAnimator animator;
            if (b) {
                animator = ValueAnimator.ofFloat(0, 1);
            } else {
                animator = ValueAnimator.ofFloat(1, 0);
            }
            animator.setDuration(250);
            animator.addUpdateListener(new ViewHeightAnimator(rootView, targetHeight));
            animator.addListener(new VisibilityAnimatorListener(this, rootView, b));
            animator.start();
        }
    }
}

/*
 * Asks for a daily reading-plan reminder time in a 12-hour time picker that starts at 8:00, inside
 * the shared CommBaseDialog frame. On dismissal it writes the picked time as "HH:mm" into the
 * stored PushBean JSON. It then starts an alarm under a fixed ID and shows a toast with the
 * reminder text.
 */
package com.dradaza.bible.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.entity.PushBean;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.ToastUtil;

import app.databinding.TimePickerBinding;

import util.JsonUtil;

public class PlanAlarmDialog extends CommBaseDialog {

    public static final int initialValue = 0;

    public TimePickerBinding binding10;

    @Override
    public View createContentView() {
        binding10 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_plan_alarm_layout, null, false);
        // 使用12小时制
        binding10.timePicker.setIs24HourView(false);
        // TimePicker hours are 0–23 even in 12-hour view, so 8 means 8 AM.
        binding10.timePicker.setCurrentHour(8); //初始化Timepicker的小时
        binding10.timePicker.setCurrentMinute(0);//初始化Timepicker的分钟
        return binding10.getRoot();
    }

    public void showDialog(@NonNull FragmentManager fm) {
        super.show(fm, "PlanAlarmDialog");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        int firstHour = binding10.timePicker.getCurrentHour();
        int minute = binding10.timePicker.getCurrentMinute();
        // TimeUtils turns the picked hour and minute into the millisecond time that is passed to
        // the alarm service.
        long hourMinToMillis = TimeUtils.getTimeInMillisForHourMinue(firstHour, minute);
        // Reads the saved notification settings JSON, with an empty string as the default.
        PushBean pushBean = JsonUtil.fromJson(SPUtil.getInstant().get("notification_setting_open_model", ""), PushBean.class);
        // Nothing is stored yet (the settings never came from the server): a new bean.
        if (pushBean == null) {
            pushBean = new PushBean();
        }
        StringBuilder planPushBean = new StringBuilder();
        // Pads both parts to two digits, so 7:05 becomes "07:05" and 14:30 stays "14:30"; the
        // stored value is 24-hour whatever the picker shows.
        if(firstHour < 10) {
            planPushBean.append("0");
        } else {
            planPushBean.append("");
        }
        planPushBean.append(firstHour);
        planPushBean.append(":");
        if(minute < 10) {
            planPushBean.append("0");
        } else {
            planPushBean.append("");
        }
        planPushBean.append(minute);
        pushBean.setPlanPush(planPushBean.toString());
        // The whole bean is written back, so any other fields it holds are kept.
        SPUtil.getInstant().save("notification_setting_open_model", JsonUtil.toJson(pushBean));
        int notificationId = 4098;
        AlarmManagerUtils.getInstance(getContext()).startAlarmService(notificationId , hourMinToMillis,
                getString(me.jessyan.autosize.R.string.app_name), getString(R.string.plan_alarm_notification_content));
        ToastUtil.showMessage(getContext(), getString(R.string.plan_alarm_notification_content), Toast.LENGTH_LONG);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The button fields are set before super.onViewCreated runs.
        showSecondButton = false;

        firstButtonResId = R.string.confirm_button;
        firstButtonListener = new OwnerClickListener(this);
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, because the frame binding it styles belongs to the base
        // class.
        binding.contentLayout.setBackgroundResource(R.drawable.bg_day_dialog);
    }
}

/*
 * Stores the time picked in the dialog on the alarm setting activity and shows it in the reminder
 * time view, formatted by the activity's formatTime.
 */
package app.plan.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dradaza.bible.ui.plan.PlanAlarmSettingActivity;

import app.databinding.ReminderSettingsBaseBinding;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final PlanAlarmSettingActivity activity;

    public TimePickerListener(PlanAlarmSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // TimePickerDialog reports hour from 0 to 23, whatever display format the picker uses.
        activity.hour = hour;
        activity.minute = minute;
        ReminderSettingsBaseBinding baseBinding = activity.binding;
        baseBinding.reminderTime.setText(activity.formatTime(hour, minute));
    }
}

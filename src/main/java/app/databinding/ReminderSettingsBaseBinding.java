/*
 * Abstract binding base for a reminder settings screen: a done button, two divider views, a time
 * row layout, an on/off toggle and three texts. The constructor passes the component, root and
 * field count to ViewDataBinding and keeps eight of the nine views it receives; contentLayout is
 * taken but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderSettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView doneButton;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RelativeLayout planAlarmTimeLayout;
    @NonNull
    public final ToggleButton reminderSwitch;
    @NonNull
    public final TextView openStatusTitle;
    @NonNull
    public final TextView reminderTime;
    @NonNull
    public final TextView reminderTimeTitle;

    /**
     * Parameter order fixes which view each field gets, so swapping arguments silently swaps
     * same-typed views such as the two lines or the three texts.
     */
    public ReminderSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, TextView doneButton, View line1, View line2, RelativeLayout planAlarmTimeLayout
        , ToggleButton reminderSwitch, TextView openStatusTitle, TextView reminderTime, TextView reminderTimeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.line1 = line1;
        this.line2 = line2;
        this.planAlarmTimeLayout = planAlarmTimeLayout;
        this.reminderSwitch = reminderSwitch;
        this.openStatusTitle = openStatusTitle;
        this.reminderTime = reminderTime;
        this.reminderTimeTitle = reminderTimeTitle;
    }
}

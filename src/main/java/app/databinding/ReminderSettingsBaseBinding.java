package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the reminder settings views. Subclasses pass them in already cast to these types.
 */
public abstract class ReminderSettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView doneBtn;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RelativeLayout planAlarmTimeLayout;
    @NonNull
    public final ToggleButton remindeOpenStatusSwtich;
    @NonNull
    public final TextView remindeOpenStatusTitle;
    @NonNull
    public final TextView remindeTime;
    @NonNull
    public final TextView remindeTimeTitle;

    /**
     * contentLayout is accepted but not kept. Every other view is stored in a final field and
     * never reassigned.
     */
    public ReminderSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, TextView doneBtn, View line1, View line2, RelativeLayout planAlarmTimeLayout
        , ToggleButton remindeOpenStatusSwtich, TextView remindeOpenStatusTitle, TextView remindeTime, TextView remindeTimeTitle) {
        // _localFieldCount is the number of observable fields the parent class tracks; the
        // subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.doneBtn = doneBtn;
        this.line1 = line1;
        this.line2 = line2;
        this.planAlarmTimeLayout = planAlarmTimeLayout;
        this.remindeOpenStatusSwtich = remindeOpenStatusSwtich;
        this.remindeOpenStatusTitle = remindeOpenStatusTitle;
        this.remindeTime = remindeTime;
        this.remindeTimeTitle = remindeTimeTitle;
    }
}

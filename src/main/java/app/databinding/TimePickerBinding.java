/*
 * Holds a TimePicker as a final field, set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TimePicker timePicker;


    /**
     * Takes the picker and then a title text view, and stores the picker after initialising
     * ViewDataBinding.
     */
    public TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TimePicker timePicker, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timePicker = timePicker;
    }

}

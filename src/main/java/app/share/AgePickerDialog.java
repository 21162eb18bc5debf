/*
 * Dialog in the full_dialog style that shows an age NumberPicker between a cancel view and a
 * confirm view, inflated from dialog_age_select. Each button gets a listener object built around
 * this dialog, so what a tap does lives in those listener classes. AgeSelectListener is the
 * callback shape that receives a chosen age as an int.
 */
package app.share;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.activityresult.AgeDialogCancelListener;

import bible.offline.lite.kjvbible.R;

public class AgePickerDialog  extends Dialog {

    public static final int defaultAge = 0;

    public TextView cancelButton;
    public TextView confirmButton;

    public NumberPicker agePicker;

    public interface AgeSelectListener {
        void onAgeSelected(int age);
    }

    public AgeSelectListener listener;

    public AgePickerDialog(@NonNull Context context) {
        super(context, R.style.full_dialog);
        setContentView(R.layout.dialog_age_select);

        agePicker = (NumberPicker)findViewById(R.id.picker);
        cancelButton = (TextView) findViewById(R.id.cancle_btn);
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        // The picker offers whole ages from 5 to 100 inclusive and starts on 28 each time a dialog
        // is built.
        agePicker.setMaxValue(100);
        agePicker.setMinValue(5);
        agePicker.setValue(28);
        cancelButton.setOnClickListener(new AgeDialogCancelListener(this));
        confirmButton.setOnClickListener(new com.facebook.login.OwnerClickListener(this));
    }

}

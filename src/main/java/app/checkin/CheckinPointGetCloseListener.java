/*
 * Click listener for the point get screen's close control: any click on the view it is attached to
 * finishes that activity.
 */
package app.checkin;

import android.view.View;

import com.dradaza.bible.ui.checkin.CheckinPointGetActivity;

public class CheckinPointGetCloseListener implements View.OnClickListener {

    public final CheckinPointGetActivity activity;

    public CheckinPointGetCloseListener(CheckinPointGetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

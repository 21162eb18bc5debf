/*
 * Click listener for the point detail screen's close control: any click on the view it is attached
 * to finishes that activity.
 */
package app.checkin;

import android.view.View;

import com.dradaza.bible.ui.checkin.CheckinPointDetailActivity;

public class CheckinPointDetailCloseListener implements View.OnClickListener {

    public final CheckinPointDetailActivity activity;

    public CheckinPointDetailCloseListener(CheckinPointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

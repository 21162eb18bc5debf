/*
 * Handles taps on a check-in calendar cell. Unless the adapter's isFutureTime reports the record's
 * time as future, it stores that time as the adapter's selectedDate, passes the record to the
 * listener and redraws every cell. Taps on future days do nothing.
 */
package app.ui;

import android.view.View;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;

public final class CheckInClickListener implements View.OnClickListener {

    public final int id;

    public final CheckInCalendarAdapter adapter;

    public final UserCheckInBean checkIn;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 comes from the mood icon and 1 from the date cell. Every id other than 0 takes the
        // default branch, and both branches run the same steps.
        switch (this.id) {
            case 0:
                CheckInCalendarAdapter calendarAdapter = this.adapter;
                UserCheckInBean checkInData = this.checkIn;
                if (!calendarAdapter.isFutureTime(checkInData.time)) {
                    calendarAdapter.selectedDate = checkInData.time;
                    CheckInCalendarAdapter.CheckInSelectListener listener = calendarAdapter.listener;
                    if (listener != null) {
                        ((CheckInActivityNew) listener).onCheckInSelected(checkInData);
                    }
                    // A full refresh clears the previous day's highlight and draws the new one.
                    calendarAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                CheckInCalendarAdapter calendarAdapter2 = this.adapter;
                UserCheckInBean checkInData2 = this.checkIn;
                if (!calendarAdapter2.isFutureTime(checkInData2.time)) {
                    calendarAdapter2.selectedDate = checkInData2.time;
                    CheckInCalendarAdapter.CheckInSelectListener listener2 = calendarAdapter2.listener;
                    if (listener2 != null) {
                        ((CheckInActivityNew) listener2).onCheckInSelected(checkInData2);
                    }
                    calendarAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    public CheckInClickListener(CheckInCalendarAdapter checkInCalendarAdapter, UserCheckInBean userCheckInBean, int i) {
        this.id = i;
        this.adapter = checkInCalendarAdapter;
        this.checkIn = userCheckInBean;
    }
}

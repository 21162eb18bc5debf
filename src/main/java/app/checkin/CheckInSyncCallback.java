/*
 * Merges a server check-in sync result into the locally stored completed count, clears the sync
 * flag and redraws the week.
 */
package app.checkin;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.response.CheckInSyncResponse;

import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.utils.SPUtil;

public class CheckInSyncCallback extends ResponseHandler<ApiResponse> {
    public final CheckInActivityNew activity;

    public CheckInSyncCallback(CheckInActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        CheckInSyncResponse data = (CheckInSyncResponse) response;
        // Only a positive server day count changes anything; 0 or less leaves the stored count,
        // the flag and the view as they were.
        if (data.getCheckInDays() > 0) {
            Integer mine = (Integer)SPUtil.getInstant().get("checkin_completed_number", 0);
            // Adds one less than the server total: stored 5 with server 3 gives 7.
            mine = mine + data.getCheckInDays() - 1;

            SPUtil.getInstant().save("checkin_completed_number", mine);
            SPUtil.getInstant().save("sync_service_checkin_data", false);

            // The week is loaded from the selected date's check-in time; when no check-in is
            // found, or its time is 0, the current time is used.
            long time = 0;
            if (activity.adapter.findCheckInForSelectedDate() == null) {
                time = System.currentTimeMillis();
            } else {
                time = activity.adapter.findCheckInForSelectedDate().time;
            }

            if (time == 0) {
                time = System.currentTimeMillis();
            }

            activity.loadCheckInWeek(time);
        }
    }
}

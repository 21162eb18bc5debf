/*
 * Single observer that runs after a check-in completes: it adds one to the locally stored
 * completed check-in count and then has the activity reload the week around the current time.
 */
package app.checkin;

import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;

public class CheckInCountObserver extends SimpleSingleObserver<Boolean> {
    public final CheckInActivityNew activity;

    public CheckInCountObserver(CheckInActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean isFirst) {
        // Reads the count as an Integer with a default of 0, so the first completion stores 1; the
        // isFirst value is not used.
        Integer checkin_number = (Integer)SPUtil.getInstant().get("checkin_completed_number", 0);
        checkin_number = checkin_number + 1;
        SPUtil.getInstant().save("checkin_completed_number", checkin_number);

        activity.loadCheckInWeek(System.currentTimeMillis());
    }
}

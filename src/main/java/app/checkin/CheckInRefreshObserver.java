/*
 * Observer for a freshly loaded user check-in record: it always reloads the week around now, and
 * when the record's checkin is anything but 1 it also starts a new check-in fetch on the activity.
 */
package app.checkin;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class CheckInRefreshObserver extends SimpleSingleObserver<UserCheckInBean> {

    public final CheckInActivityNew activity;

    public CheckInRefreshObserver(CheckInActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserCheckInBean bean) {
        activity.loadCheckInWeek(System.currentTimeMillis());
        if (bean.checkin != 1) {
            CheckInActivityNew.fetchCheckIn(activity);
        }
    }
}

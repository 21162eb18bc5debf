/*
 * Decides what to do with a loaded check-in record. An unset mood (0) opens the mood dialog only
 * when the activity is not already loading. Otherwise, a day whose checkin is not 1 triggers a
 * check-in fetch, so a record that opens the dialog never starts that fetch.
 */
package app.checkin;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class CheckInStatusObserver extends SimpleSingleObserver<UserCheckInBean> {

    public final CheckInActivityNew activity;

    public CheckInStatusObserver(CheckInActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserCheckInBean bean) {
        if (bean.mood == 0 && !activity.isLoading) {
            // 显示 how are you? 对话框（展示对话框时不加载签到状态）
            activity.isLoading = true;
            activity.showHowAreYouDialog();
        } else if (bean.checkin != 1) {
            CheckInActivityNew.fetchCheckIn(activity);
        }
    }
}

/*
 * Fills the prayer screen from today's check-in once the Single succeeds.
 */
package callbacks;

import android.text.TextUtils;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.home.PrayDetailActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

/**
 * Today's check-in on the prayer screen: the thought already written for this part of the day
 * (morning before 18:00, else evening) fills the thoughts input.
 */
public class CheckInObserver extends SimpleSingleObserver<UserCheckInBean> {
    public final PrayDetailActivity activity;

    public CheckInObserver(PrayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserCheckInBean bean) {
        // isBeforeEvening picks the half of the day: at 10:00 the morning thought is used, at
        // 20:00 the evening one.
        String thought = activity.isBeforeEvening() ? bean.morning : bean.evening;
        // An empty thought or a finishing screen changes nothing; otherwise the activity's stored
        // text and the input are set together.
        if (!TextUtils.isEmpty(thought) && !activity.isFinishing()) {
            activity.setThoughtsText(thought);
            activity.binding.thoughtsInput.setText(thought);
        }
    }
}

/*
 * Reacts to the user's check-in result on the home card. It first hides the check-in red dot. It
 * then posts view work to the check-in frame for the morning/evening note and the checked-in
 * state, and finally shows the dot again if a stored preference asks for it. The posted tasks run
 * later on the UI thread, after onSuccess has already returned.
 */
package ui.home.callback;

import android.text.TextUtils;
import android.view.View;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.home.PagerHomeCardImageFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;

import app.tasks.TaskRunner;

public class HomeCardCheckInObserver extends SimpleSingleObserver {
    public final PagerHomeCardImageFragment fragment;

    public HomeCardCheckInObserver(PagerHomeCardImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(Object o) {
        UserCheckInBean userCheckInBean = (UserCheckInBean) o;
        // This returns before any view access when the fragment is detached or its state is saved,
        // because binding views may be gone.
        if (fragment.getActivity() == null || fragment.isStateSaved()) {
            return;
        }
        // The dot is hidden first, so it ends up visible only if the task posted below or the
        // preference check re-shows it.
        fragment.binding.ivCheckinRedPoint.setVisibility(View.GONE);
        // If either the morning or the evening text is non-empty, action 0 is posted, which may
        // re-show the dot based on is_show_thoughts_dot.
        if (!TextUtils.isEmpty(userCheckInBean.morning) || !TextUtils.isEmpty(userCheckInBean.evening)) {
            fragment.binding.flHomeCheckin.post(new HomeCardRefreshTask(this,0));
        }
        // A checkin of exactly 1 posts HomeCardRefreshTask action 1, which stops the fragment's
        // animations. Any other value posts a TaskRunner with this observer.
        if (userCheckInBean.checkin != 1){
            fragment.binding.flHomeCheckin.post(new TaskRunner(this));
        }else{
            fragment.binding.flHomeCheckin.post(new HomeCardRefreshTask(this,1));
        }
        // The preference defaults to TRUE, so the dot shows when the key has never been stored.
        if (SPUtil.getInstant().get("do_you_know_has_red_point",Boolean.TRUE)){
            fragment.binding.ivCheckinRedPoint.setVisibility(View.VISIBLE);
        }
    }
}

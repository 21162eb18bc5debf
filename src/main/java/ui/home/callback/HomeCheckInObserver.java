/*
 * Handles the check-in result for the main home fragment. It hides the check-in dot, then posts
 * follow-up tasks to the check-in frame based on whether morning or evening text exists and on the
 * check-in flag. It does nothing when the fragment is detached or its state is saved.
 */
package ui.home.callback;

import android.text.TextUtils;
import android.view.View;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.home.PagerHomeFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.tasks.TaskRunner;

public class HomeCheckInObserver extends SimpleSingleObserver {

    public final PagerHomeFragment fragment;

    public HomeCheckInObserver(PagerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(Object o) {
        UserCheckInBean userCheckInBean = (UserCheckInBean) o;
        // This returns before touching binding views, which may be gone once the fragment is
        // detached or saved.
        if (fragment.getActivity() == null || fragment.isStateSaved()) {
            return;
        }
        // The dot is hidden before any task is posted, so only the posted work can bring it back.
        fragment.binding.ivHomeCheckinDot.setVisibility(View.GONE);
        // This is posted when either text is non-empty. Both being null or empty skips it.
        if (!TextUtils.isEmpty(userCheckInBean.morning) || !TextUtils.isEmpty(userCheckInBean.evening)){
            fragment.binding.flHomeCheckin.post(new TaskRunner(this));
        }
        // Any checkin value other than exactly 1 posts the second task. A checked-in user gets no
        // extra task here.
        if (userCheckInBean.checkin != 1) {
            fragment.binding.flHomeCheckin.post(new androidx.appcompat.widget.OwnerTask(this));
        }
    }
}

/*
 * Handles a check-in result for the home fragment. It first hides the check-in red dot, then posts
 * follow-up runnables to the check-in layout, and it may show the dot again. The runnables run
 * later, after this method returns. Nothing is touched once the fragment has lost its activity or
 * has saved its state.
 */
package home;

import android.text.TextUtils;
import android.view.View;

import app.tasks.TaskRunner;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;

public class CheckInObserver extends SimpleSingleObserver {
    public final HomeFragmentV4 fragment;

    public CheckInObserver(HomeFragmentV4 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(Object result) {
        UserCheckInBean bean = (UserCheckInBean) result;
        if (this.fragment.getActivity() != null) {
            if (!this.fragment.isStateSaved()) {
                this.fragment.binding.checkInRedPoint.setVisibility(View.GONE);
                // A non-empty morning or evening text queues the runnable that shows the dot if
                // the thoughts-dot preference is on.
                if (!TextUtils.isEmpty(bean.morning) || !TextUtils.isEmpty(bean.evening)) {
                    this.fragment.binding.checkInLayout.post(new HomeThoughtsRunnable(this, 0));
                }
                // checkin == 1 queues the runnable that cancels the fragment's animations; any
                // other value posts TaskRunner instead.
                if (bean.checkin != 1) {
                    this.fragment.binding.checkInLayout.post(new TaskRunner(this));
                } else {
                    this.fragment.binding.checkInLayout.post(new HomeThoughtsRunnable(this, 1));
                }
                // This runs at once, before the posted runnables. The preference counts as true
                // when it is unset.
                if (SPUtil.getInstant().get("do_you_know_has_red_point", Boolean.TRUE)) {
                    this.fragment.binding.checkInRedPoint.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}

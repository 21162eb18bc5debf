/*
 * First step of a two-query chain. It receives a count for the plan and, if the count is positive
 * and the fragment is attached, queries the finished-part count. PlanCheckinObserver then takes
 * both counts and updates the bean.
 */
package planlist;

import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class PlanFinishedCountObserver extends SimpleSingleObserver {
    public final PlanListMainNewFragment fragment;
    public final PlanBean bean;
    public PlanFinishedCountObserver(PlanListMainNewFragment fragment, PlanBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Object plans) {
        Long checkinCount = (Long) plans;
        // A zero or negative count, or a detached fragment, ends the chain and leaves the bean
        // untouched.
        if (fragment.getActivity() != null && checkinCount > 0) {
            PlanDbManager.getInstance().getFinishedPartCount(bean.getPlanId()).subscribe(new PlanCheckinObserver(this, checkinCount));
        }
    }

}

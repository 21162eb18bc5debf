/*
 * First step of the today-status chain. It receives a count for the plan and, while the fragment
 * is attached, either queries the finished-part count or hides the title. The query runs when the
 * count is positive, and PlanTodayObserver then sets the bean's read flag.
 */
package planlist;

import android.view.View;

import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.databinding.RoundImageItemBinding;

public class PlanProgressObserver extends SimpleSingleObserver {
    public final PlanListMainNewFragment fragment;
    public final PlanBean bean;
    public final RoundImageItemBinding binding;

    public PlanProgressObserver(PlanListMainNewFragment fragment, PlanBean bean, RoundImageItemBinding binding) {
        this.fragment = fragment;
        this.bean = bean;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object plans) {
        Long checkinCount = (Long) plans;
        // Returns early once the fragment is detached, leaving the title unchanged.
        if (fragment.getActivity() == null) {
            return;
        }
        if (checkinCount > 0) {
            PlanDbManager.getInstance().getFinishedPartCount(bean.getPlanId()).subscribe(new PlanTodayObserver(this, checkinCount));
        } else {
            // GONE removes the title's space from the layout, and nothing here makes it visible
            // again.
            binding.titleView.setVisibility(View.GONE);
        }
    }
}

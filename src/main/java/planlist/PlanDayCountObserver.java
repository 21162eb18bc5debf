/*
 * Receives a plan's check-in day count and writes it into the item title as the day text followed
 * by count/total days. For example, 3 in a 21-day plan shows as the day word then 3/21.
 */
package planlist;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.databinding.RoundImageItemBinding;

public class PlanDayCountObserver extends SimpleSingleObserver {
    public final PlanListMainNewFragment fragment;
    public final RoundImageItemBinding binding;
    public final PlanBean bean;

    public PlanDayCountObserver(PlanListMainNewFragment fragment, RoundImageItemBinding binding, PlanBean bean) {
        this.fragment = fragment;
        this.binding = binding;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Object item) {
        Integer checkInDayCount = (Integer) item;
        // Skipped when the fragment is detached, because getString would then have no context to
        // resolve against.
        if (fragment.getActivity() == null) {
            return;
        }
        binding.titleView.setText(fragment.getString(R.string.day) + " " + checkInDayCount + "/" + bean.getDays());
    }

}

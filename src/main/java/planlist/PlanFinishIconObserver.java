/*
 * Receives a list of plan days and switches the item icon to the finished drawable when an entry
 * belongs to this plan and is fully completed.
 */
package planlist;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.databinding.RoundImageItemBinding;

import java.util.List;

public class PlanFinishIconObserver extends SimpleSingleObserver {
    public final PlanBean bean;
    public final RoundImageItemBinding binding;

    public PlanFinishIconObserver(PlanListMainNewFragment fragment, PlanBean bean, RoundImageItemBinding binding) {
        this.bean = bean;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object item) {
        List<PlanDayBean> beanList = (List<PlanDayBean>) item;
        // A null or empty list leaves the icon as it is.
        if (beanList == null || beanList.size() <= 0) {
            return;
        }

        // Scans the whole list, and several matching entries just set the same drawable again. The
        // icon is never set back to another drawable here.
        for (PlanDayBean dayBean : beanList) {
            if (dayBean.getPlanId() == bean.getPlanId() && dayBean.isAllCompleted()) {
                binding.iconView.setImageResource(R.drawable.ic_plan_today_finish_night);
            }
        }
    }

}

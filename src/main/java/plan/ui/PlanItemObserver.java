/*
 * Converts the PlanItem rows delivered by a local query into PlanBean objects, in the same order,
 * and sets them as the view model's planList.
 */
package plan.ui;

import com.dradaza.bible.dao.plan.PlanItem;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class PlanItemObserver extends SimpleSingleObserver {

    public final PlanListViewModel viewModel;

    public PlanItemObserver(PlanListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        // The untyped result is assumed to be a list of PlanItem; any other type throws a
        // ClassCastException.
        List<PlanItem> list = (List<PlanItem>) o;
        ArrayList<PlanBean> beans = new ArrayList<>();
        for (PlanItem item : list) {
            beans.add(item.toPlanBean());
        }
        viewModel.planList.setValue(beans);
    }
}

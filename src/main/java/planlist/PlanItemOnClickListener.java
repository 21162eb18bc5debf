/*
 * Click handler that opens PlanDetailActivity for one plan.
 */
package planlist;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;

public class PlanItemOnClickListener implements View.OnClickListener {
    public final PlanBean bean;
    public final PlanListMainNewFragment fragment;

    public PlanItemOnClickListener(PlanListMainNewFragment fragment, PlanBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.baseActivity, PlanDetailActivity.class);
        // Passes the id under "planid" and starts through the fragment with request code 1297, so
        // the result comes back to the fragment's onActivityResult.
        intent.putExtra("planid", bean.getPlanId());
        fragment.startActivityForResult(intent, 1297);
    }
}

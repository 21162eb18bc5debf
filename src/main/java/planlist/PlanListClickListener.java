/*
 * Item click handler shared by two lists in the plan list fragment and chosen by type. Type 0
 * treats the clicked item as a plan group and opens the classification screen with it. Any other
 * type treats it as a plan and opens its detail screen. Both paths start through the fragment with
 * request code 1297, so results return to the fragment.
 */
package planlist;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.plan.PlanGroupBean;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.plan.list.PlanListWithClassificationActivity;
import com.dradaza.bible.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class PlanListClickListener implements OnItemClickListener {
    public final BaseQuickAdapter adapter;
    public final PlanListMainNewFragment fragment;

    public PlanListClickListener(PlanListMainNewFragment planListMainNewFragment, BaseQuickAdapter adapter, int i) {
        this.type = i;
        this.fragment = planListMainNewFragment;
        this.adapter = adapter;
    }

    /**
     * 0 selects the group branch; every other value selects the plan branch.
     */
    public final int type;

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
        switch (type) {
            case 0: {
                PlanListMainNewFragment fragment = this.fragment;
                BaseQuickAdapter adapter = this.adapter;
                int defaultIndex = PlanListMainNewFragment.DEFAULT_INDEX;
                // Indexes the adapter given to the constructor, not the one passed to onItemClick,
                // so the listener must be registered on that same adapter.
                PlanGroupBean planGroupBean = (PlanGroupBean) adapter.getData().get(i);
                LogUtils.i("planGroupBean id = " + planGroupBean.getId());
                Intent intent = new Intent(fragment.baseActivity, PlanListWithClassificationActivity.class);
                // The whole group object is passed under "plan_group".
                intent.putExtra("plan_group", planGroupBean);
                fragment.startActivityForResult(intent, 1297);
                return;
            }
            default: {
                PlanListMainNewFragment fragment = this.fragment;
                BaseQuickAdapter adapter = this.adapter;
                int defaultIndex = PlanListMainNewFragment.DEFAULT_INDEX;
                PlanBean bean = (PlanBean) adapter.getData().get(i);
                Intent intent = new Intent(fragment.baseActivity, PlanDetailActivity.class);
                intent.putExtra("planid", bean.getPlanId());
                // A null from is handled because the literal is the receiver. Only "ad" adds the
                // plan_ad source extra.
                if ("ad".equals(fragment.from)) {
                    intent.putExtra("from", "plan_ad");
                }
                fragment.startActivityForResult(intent, 1297);
                return;
            }
        }
    }
}

/*
 * List adapter that shows each plan group's name in one text view and restyles its background by
 * the current mode.
 */
package planlist;

import android.widget.TextView;

import bible.offline.lite.kjvbible.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.plan.PlanGroupBean;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PlanCategoryAdapter extends BaseQuickAdapter {
    public PlanCategoryAdapter(PlanListMainNewFragment planListMainNewFragment, int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be PlanGroupBean; anything else fails this cast.
        PlanGroupBean groupBean = (PlanGroupBean) item;
        TextView textView = (TextView) helper.getView(R.id.plan_category);
        textView.setText(groupBean.getName());
        // Mode 1 uses the regular background and any other value the night drawable. The choice is
        // redone on every bind, so a recycled view never keeps the wrong one.
        if (Utils.getCurrentMode() == 1) {
            textView.setBackgroundResource(R.drawable.bg_plan_category_item);
        } else {
            textView.setBackgroundResource(R.drawable.bg_plan_category_item_night);
        }
    }
}

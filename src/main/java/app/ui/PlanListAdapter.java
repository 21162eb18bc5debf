/*
 * Binds a sectioned plan list. Header rows show a section title. Item rows show the plan's name, a
 * Glide-loaded image with a gray placeholder, and a description line. showPartCount switches that
 * line from the plan's description to progress text loaded from PlanDbManager, which comes back
 * through PlanPartCountObserver.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.utils.Utils;

public class PlanListAdapter extends BaseSectionQuickAdapter<PlanBean, BaseViewHolder> {

    /**
     * Read at bind time, so a change only affects rows bound afterwards.
     */
    public boolean showPartCount;

    public PlanListAdapter() {
        // Passing null starts the adapter with no data.
        super(R.layout.item_plan_list_header_layout, R.layout.item_plan_list_item_layout, null);
    }

    @Override
    public void convertHeader(BaseViewHolder holder, PlanBean item) {
        holder.setText(R.id.title, item.getHeadTitle());
    }

    @Override
    public void convert(BaseViewHolder holder, PlanBean item) {
        PlanBean bean = item;
        TextView title = holder.itemView.findViewById(R.id.title);
        TextView descr = holder.itemView.findViewById(R.id.descr);
        // Mode 1 uses a dark text color for both lines. Any other mode uses a white title and a
        // translucent white description.
        if (Utils.getCurrentMode() == 1) {
            title.setTextColor(holder.itemView.getResources().getColor(R.color.color_675860));
            descr.setTextColor(holder.itemView.getResources().getColor(R.color.color_675860));
        } else {
            title.setTextColor(holder.itemView.getResources().getColor(R.color.color_white));
            descr.setTextColor(0xccffffff);
        }
        Glide.with(getContext()).load(bean.getSmallImges())
                .placeholder(R.drawable.image_placehoder_gray).error(R.drawable.image_placehoder_gray)
                .into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.title, bean.getPlanName());

        if (showPartCount) {
            // Cleared first so a recycled holder does not show the previous plan's text before the
            // count arrives, and marked with this plan so a count for a plan bound earlier is
            // dropped.
            holder.setText(R.id.descr, "");
            holder.itemView.setTag(R.id.descr, bean);
            PlanDbManager.getInstance().getTotalPartCount(bean.getPlanId()).subscribe(new PlanPartCountObserver(this, holder, bean));
        } else {
            holder.setText(R.id.descr, bean.getDescribe());
        }
    }
}

/*
 * Binds completed-plan rows through PlanItemBinding3: plan image, name and length in days, plus a
 * marker hidden on the first row. It also posts a TaskRunner on the info layout and applies
 * colours that depend on the mode. The host activity supplies the localised days string.
 */
package planlist;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.plan.list.PlanCompletedListActivity;
import com.dradaza.bible.utils.Utils;

import app.databinding.PlanItemBinding3;
import app.tasks.TaskRunner;
import util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PlanCompletedAdapter extends BaseQuickAdapter<PlanBean, BaseDataBindingHolder<PlanItemBinding3>> {
    public final PlanCompletedListActivity activity;

    public PlanCompletedAdapter(PlanCompletedListActivity activity, int layoutResId) {
        super(layoutResId, null);
        this.activity = activity;
    }

    @Override
    public void convert(BaseDataBindingHolder<PlanItemBinding3> helper, PlanBean item) {
        BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) helper;
        final PlanBean bean = (PlanBean) item;
        PlanItemBinding3 binding = (PlanItemBinding3) baseDataBindingHolder.getDataBinding();
        if (binding == null) {
            return;
        }
        // The position comes from indexOf, which matches by equals and returns the first match, so
        // a duplicated bean always reports its first index. The result is -1 when the list is
        // empty.
        final int pos = getData().isEmpty() ? -1 : getData().indexOf(bean);
        Glide.with(getContext()).load(bean.getSmallImges())
                .placeholder(R.drawable.image_placehoder_gray)
                .error(R.drawable.image_placehoder_gray)
                .into(binding.avatarImage);
        binding.itemTitleText.setText(bean.getPlanName());
        binding.dayText.setText(bean.getDays() + " " + this.activity.getString(R.string.days));
        // INVISIBLE rather than GONE keeps the marker's space, so the first row lines up with the
        // others.
        binding.markerView.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
        // Posted so TaskRunner runs later on the UI thread, after this bind has returned, rather
        // than inside it.
        binding.infoLayout.post(new TaskRunner(binding));
        // Mode 1 picks regular text colours and the white rounded background; other modes get the
        // dark variants.
        if (Utils.getCurrentMode() == 1) {
            binding.itemTitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.dayText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            binding.progressLayout.setBackgroundResource(R.drawable.bg_white_r_8);
        } else {
            binding.itemTitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.dayText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            binding.progressLayout.setBackgroundResource(R.drawable.bg_container_dark_r_8);
        }
    }
}

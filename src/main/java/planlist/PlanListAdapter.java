/*
 * Binds plan tiles for the plan list fragment through ImageTextBinding, showing the Glide-loaded
 * image, plan name, length in days and a count. Only the name colour depends on
 * Utils.getCurrentMode.
 */
package planlist;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.utils.Utils;

import app.databinding.ImageTextBinding;
import util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PlanListAdapter extends BaseQuickAdapter<PlanBean, BaseDataBindingHolder<ImageTextBinding>> {
    public final PlanListMainNewFragment fragment;

    public PlanListAdapter(PlanListMainNewFragment fragment, int layoutResId) {
        super(layoutResId, null);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageTextBinding> helper, PlanBean item) {
        BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) helper;
        PlanBean bean = (PlanBean) item;
        ImageTextBinding binding = (ImageTextBinding) baseDataBindingHolder.getDataBinding();
        // Nothing is bound when the holder has no data binding.
        if (binding == null) {
            return;
        }
        // One gray drawable covers both the loading and failed states.
        Glide.with(getContext()).load(bean.getSmallImges())
                .placeholder(R.drawable.image_placehoder_gray)
                .error(R.drawable.image_placehoder_gray)
                .into(binding.iconImage);
        binding.subtitleText.setText(bean.getPlanName());
        binding.titleText.setText(bean.getDays() + " " + fragment.getString(R.string.days));
        // The sum is formed before the empty string is appended, so numeric values 12 and 30 show
        // as 42.
        binding.imageText.setText((bean.getFinish() + bean.getReading()) + "");
        // Mode 1 gets the regular emphasis colour and any other mode the dark one. It is set on
        // every bind because views are recycled.
        if (Utils.getCurrentMode() == 1) {
            binding.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            binding.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }
}

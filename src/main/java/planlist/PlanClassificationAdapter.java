/*
 * Binds plan cards for PlanListWithClassificationActivity through the UserCardBinding data
 * binding. Each bind sets vertical padding by position, loads the plan image with Glide, and fills
 * in the name, length in days and a count. It then applies the regular or dark colour set chosen
 * by Utils.getCurrentMode. Every value is set on each bind because holders are recycled between
 * positions.
 */
package planlist;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.plan.list.PlanListWithClassificationActivity;
import com.dradaza.bible.utils.Utils;

import app.databinding.UserCardBinding;

import util.ColorUtils;
import util.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PlanClassificationAdapter extends BaseQuickAdapter<PlanBean, BaseDataBindingHolder<UserCardBinding>> {
    /**
     * Used to resolve the localised days string.
     */
    public final PlanListWithClassificationActivity activity;

    public PlanClassificationAdapter(PlanListWithClassificationActivity activity, int layoutResId) {
        super(layoutResId, null);
        this.activity = activity;
    }

    @Override
    public void convert(BaseDataBindingHolder<UserCardBinding> helper, PlanBean item) {
        // Side padding of 10 and outer-edge padding of 14, each passed through DensityUtils.dp
        // below.
        int padValue = 10;
        int topPadValue = 14;
        BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) helper;
        PlanBean bean = (PlanBean) item;
        UserCardBinding binding = (UserCardBinding) baseDataBindingHolder.getDataBinding();
        // Nothing is bound when the holder carries no data binding.
        if (binding == null) {
            return;
        }
        int pad = DensityUtils.dp(padValue);
        int marginTop;
        int marginBottom;
        // The first row gets 14 on top and the last row 14 at the bottom; all others get 7 on both
        // sides. With three items that gives 14/7, 7/7 and 7/14. A single item hits the first
        // branch, so it gets 14 top and 7 bottom.
        if (helper.getLayoutPosition() == 0) {
            marginTop = DensityUtils.dp(topPadValue);
            marginBottom = DensityUtils.dp(7.0f);
        } else if (helper.getLayoutPosition() == getItemCount() - 1) {
            marginTop = DensityUtils.dp(7.0f);
            marginBottom = DensityUtils.dp(topPadValue);
        } else {
            marginTop = DensityUtils.dp(7.0f);
            marginBottom = DensityUtils.dp(7.0f);
        }

        // Set as padding on the root on every bind, so a recycled view loses the previous
        // position's edge spacing.
        binding.getRoot().setPadding(pad, marginTop, pad, marginBottom);

        // The same gray drawable shows while the image loads and when the load fails.
        Glide.with(getContext()).load(bean.getSmallImges())
                .placeholder(R.drawable.image_placehoder_gray)
                .error(R.drawable.image_placehoder_gray)
                .into(binding.avatarView);
        binding.nameText.setText(bean.getPlanName());
        binding.titleText.setText(bean.getDays() + " " + activity.getString(R.string.days));
        // The parenthesized sum is formed before the empty string is appended, so numeric values
        // 12 and 30 display as 42, not 1230.
        binding.actionView.setText((bean.getFinish() + bean.getReading()) + "");

        // Mode 1 selects the white background, regular emphasis colours and black user icon. Every
        // other mode gets the dark background, dark colours and white icon.
        if (Utils.getCurrentMode() == 1) {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.nameText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            binding.actionView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            binding.actionView.setLeftImage(R.drawable.ic_plan_user_black);
        } else {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.nameText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            binding.actionView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            binding.actionView.setLeftImage(R.drawable.ic_plan_user_white);
        }
    }

}

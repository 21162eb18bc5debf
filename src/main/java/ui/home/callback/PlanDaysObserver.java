/*
 * Fills the home screen's plan area from the list of plan days that a single-value reactive source
 * delivers. An empty list, or a fragment with no activity, shows the plan picker instead.
 * Otherwise the container is cleared and rebuilt with one card per day, with spacers between them.
 * Each card shows the plan image, name and day progress, is coloured for the current display mode,
 * and opens reading through PlanDayClickListener.
 */
package ui.home.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.ui.home.PagerQuickFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.Utils;

import app.databinding.UserAvatarBinding;

import java.util.List;

import util.ColorUtils;
import util.DensityUtils;

public class PlanDaysObserver extends SimpleSingleObserver {
    public final PagerQuickFragment fragment;
    public PlanDaysObserver(PagerQuickFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object o) {
        // The result must be a non-null list of PlanDayBean; an empty list takes the picker
        // branch.
        List<PlanDayBean> list = (List<PlanDayBean>) o;
        LayoutInflater inflater = null;
        // With no activity the fragment is detached and no inflater is made, so the picker is
        // shown instead of cards.
        if (fragment.getActivity()!=null) {
            inflater = LayoutInflater.from(fragment.getActivity());
        }
        if (list.size() == 0 || inflater == null) {
            fragment.binding.llSelectPlan.setVisibility(View.VISIBLE);
            fragment.binding.planContainer.setVisibility(View.GONE);
        } else {
            fragment.binding.llSelectPlan.setVisibility(View.GONE);
            fragment.binding.planContainer.setVisibility(View.VISIBLE);
            // Clearing first stops a repeated delivery from stacking duplicate cards.
            fragment.binding.planContainer.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                PlanDayBean bean = list.get(i);
                PagerQuickFragment fragment = this.fragment;
                // Inflated with no parent, so the card's width and height come from the addView
                // call below.
                UserAvatarBinding itemBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.item_home_plan_part_my_item, null, false);
                Glide.with(fragment.getContext()).load(bean.getPlanImage()).placeholder(R.drawable.image_placehoder_gray).error(R.drawable.image_placehoder_gray).into(itemBinding.avatar);
                // The dp values are converted to pixels, so the 8 dp padding and the 64 dp square
                // avatar have the same physical size at any screen density.
                int padding = DensityUtils.dpToPx(8.0f);
                itemBinding.getRoot().setPadding(padding, padding, padding, padding);
                itemBinding.avatar.getLayoutParams().width = DensityUtils.dpToPx(64.0f);
                itemBinding.avatar.getLayoutParams().height = DensityUtils.dpToPx(64.0f);
                itemBinding.nameText.setText(bean.getPlanName());
                // Shows the day label, a space, then day/total; day 3 of a 30-day plan shows
                // "<label> 3/30".
                itemBinding.titleText.setText(fragment.getString(R.string.day) + " " + bean.getDay() + "/" + bean.getTotalDays());
                //set color
                int currentMode = Utils.getCurrentMode();
                // Mode 1 gets the light background and text colours, and any other mode value gets
                // the dark ones; in each branch the badge depends on whether the day is fully
                // done.
                if (currentMode == 1) {
                    itemBinding.getRoot().setBackgroundResource(R.drawable.bg_white_r_8);
                    itemBinding.nameText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                    itemBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
                    if (bean.isAllCompleted()) {
                        itemBinding.badge.setImageResource(R.drawable.ic_plan_today_finish);
                    } else {
                        itemBinding.badge.setImageResource(R.drawable.ic_plan_start);
                    }
                } else {
                    itemBinding.getRoot().setBackgroundResource(R.drawable.bg_container_dark_r_8);
                    itemBinding.nameText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                    itemBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
                    if (bean.isAllCompleted()) {
                        itemBinding.badge.setImageResource(R.drawable.ic_plan_today_finish_night);
                    } else {
                        itemBinding.badge.setImageResource(R.drawable.ic_plan_start_white);
                    }

                }
                if (bean.isAllCompleted()) {
                    itemBinding.badge.setImageResource(R.drawable.ic_plan_today_finish);
                }
                // Each card gets its own listener holding that day's bean.
                itemBinding.getRoot().setOnClickListener(new PlanDayClickListener(fragment, bean));
                View itemView = itemBinding.getRoot();

                // Each card fills the container's width and wraps its content's height.
                this.fragment.binding.planContainer.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Spacers go only between cards, so n cards get n - 1 spacers 12 dp tall; a width
                // of -1 is MATCH_PARENT.
                if (i < list.size() - 1) {
                    View space = new View(this.fragment.getContext());
                    this.fragment.binding.planContainer.addView(space, -1, DensityUtils.dpToPx(12.0f));
                }
            }
        }
    }
}

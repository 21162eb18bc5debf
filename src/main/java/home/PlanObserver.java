/*
 * Builds the "reading for today" block of the home plan part from a list of plan days. With plans
 * present, it stacks one inflated row per plan in a vertical layout. Each row gets an image, a
 * name, day progress, a completion badge and a PlanDayClickListener, and thin dividers separate
 * the rows. With an empty list or no activity, it switches to the reading-plan title, starts
 * PlanLoadTask in the background and observes the view model's plans through a MultiCaseObserver
 * that is given this observer.
 */
package home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.ui.MultiCaseObserver;
import com.dradaza.bible.ui.home.v4.HomePlanPartFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;

import app.databinding.UserAvatarBinding;
import app.home.HomeViewModel;
import app.home.PlanLoadTask;

import util.ColorUtils;
import util.DensityUtils;
import util.ScreenUtils;

import java.util.List;

public class PlanObserver extends SimpleSingleObserver {
    public final HomePlanPartFragment fragment;
    public PlanObserver(HomePlanPartFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object data) {
        List planList = (List) data;
        // The container is cleared first, so a second delivery replaces the old rows instead of
        // adding to them. Every path that does not rebuild it leaves it empty.
        this.fragment.binding.planContainer.removeAllViews();
        // The inflater is only checked for null, as a test that the fragment has an activity; rows
        // are inflated with the fragment's own layout inflater.
        LayoutInflater inflater = this.fragment.getActivity() == null ? null : LayoutInflater.from(this.fragment.getActivity());
        if (planList.size() != 0 && inflater != null) {
            // A non-empty list with an activity but no context falls through here: the container
            // stays empty and no load starts.
            if (this.fragment.getContext() != null) {
                this.fragment.binding.getRoot().setVisibility(View.VISIBLE);
                this.fragment.binding.titleText.setText(R.string.you_reading_for_today);
                LinearLayout listLayout = new LinearLayout(this.fragment.getContext());
                listLayout.setOrientation(LinearLayout.VERTICAL);
                // The list spans the full screen width; -2 is WRAP_CONTENT for its height.
                this.fragment.binding.planContainer.addView(listLayout, ScreenUtils.getScreenWidth(), -2);
                for (int i = 0; i < planList.size(); i++) {
                    PlanDayBean bean = (PlanDayBean) planList.get(i);
                    HomePlanPartFragment planFragment = this.fragment;
                    // Each row is inflated unattached, with a null parent, and added to listLayout
                    // below. Its image uses the grey drawable as both placeholder and error image.
                    UserAvatarBinding itemBinding = DataBindingUtil.inflate(
                            planFragment.getLayoutInflater(),
                            R.layout.item_home_plan_part_my_item,
                            null,
                            false
                    );
                    ((RequestBuilder) ((RequestBuilder) Glide.with(planFragment.getContext()).load(bean.getPlanImage()).placeholder(R.drawable.image_placehoder_gray)).error(R.drawable.image_placehoder_gray)).into(itemBinding.avatar);
                    itemBinding.nameText.setText(bean.getPlanName());
                    // For example, a day of 3 and a total of 30 show the day label followed by "
                    // 3/30".
                    itemBinding.titleText.setText(
                            planFragment.getString(R.string.day) + " " + bean.getDay() + "/" + bean.getTotalDays()
                    );
                    // Mode 1 takes the light colours and badges; any other mode takes the dark
                    // ones.
                    if (Utils.getCurrentMode() == 1) {
                        itemBinding.nameText.setTextColor(
                                ColorUtils.getColor(R.color.color_high_emphasis)
                        );
                        itemBinding.titleText.setTextColor(
                                ColorUtils.getColor(R.color.color_medium_emphasis)
                        );
                        if (bean.isAllCompleted()) {
                            itemBinding.badge.setImageResource(R.drawable.ic_plan_today_finish);
                        } else {
                            itemBinding.badge.setImageResource(R.drawable.ic_plan_start);
                        }
                    } else {
                        itemBinding.nameText.setTextColor(
                                ColorUtils.getColor(R.color.color_high_emphasis_dark)
                        );
                        itemBinding.titleText.setTextColor(
                                ColorUtils.getColor(R.color.color_medium_emphasis_dark)
                        );
                        if (bean.isAllCompleted()) {
                            itemBinding.badge.setImageResource(R.drawable.ic_plan_today_finish_night);
                        } else {
                            itemBinding.badge.setImageResource(R.drawable.ic_plan_start_white);
                        }
                    }
                    // This runs after the mode branch, so a completed plan ends with
                    // ic_plan_today_finish in either mode.
                    if (bean.isAllCompleted()) {
                        itemBinding.badge.setImageResource(R.drawable.ic_plan_today_finish);
                    }
                    itemBinding.getRoot().setOnClickListener(new PlanDayClickListener(planFragment, bean));
                    listLayout.addView(itemBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Divider between plan items
                    if (i < planList.size() - 1) {
                        // n plans give n-1 dividers, with none after the last row. Each divider is
                        // as wide as the list (-1, MATCH_PARENT) and 1 dp tall.
                        View divider = new View(this.fragment.getContext());
                        divider.setBackgroundColor(Color.parseColor("#EDEDED"));
                        listLayout.addView(divider, -1, DensityUtils.dp2px(1.0F));
                    }
                }
                return;
            }
        } else {
            this.fragment.binding.titleText.setText(R.string.home_readingplan);
            HomeViewModel model = this.fragment.viewModel;
            TaskService.getInstance().doBackTask(new PlanLoadTask(model, 0));
            // observe ties the plans LiveData to the fragment's lifecycle, so updates stop when
            // the fragment is destroyed.
            model.plans.observe(this.fragment, new MultiCaseObserver(this));
        }
    }
}

/*
 * Builds the home card for reading plans. The view is inflated once in createContentView, and each
 * onResume hides the root, sets the title color for the current mode and subscribes a
 * PlanObserver, given this fragment, to today's plan-part query. setupPlanList fills a
 * RecyclerView with PlanBean rows and passes item clicks to a TaskDispatcher built from this
 * fragment and the adapter. When a result with request code 17 returns a list of plan parts,
 * onActivityResult finds the first unfinished part and navigates with that index and the full
 * list. Colors branch on Utils.getCurrentMode(): 1 picks the plain color resources and any other
 * value picks the _dark ones.
 */
package com.dradaza.bible.ui.home.v4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import app.callbacks.TaskDispatcher;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.recyclerview.DividerDecoration;

import app.databinding.UserCardBinding;
import app.databinding.TitleBarBinding3;

import java.util.ArrayList;
import java.util.List;

import app.home.HomeViewModel;

import util.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import home.PlanObserver;

import app.activityresult.AgeDialogCancelListener;

public class HomePlanPartFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public TitleBarBinding3 binding;
    public HomeViewModel viewModel;

    @Override
    public View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_plan_part_layout, null, false);
        // ViewModelProvider(this) scopes this HomeViewModel to the fragment, not to the host
        // activity.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);


        return binding.getRoot();
    }

    /**
     * Each call builds a new adapter for the given list and attaches it, replacing any adapter the
     * RecyclerView held before.
     */
    public final void setupPlanList(RecyclerView recyclerView, List<PlanBean> planBeans) {
        BaseQuickAdapter adapter = new BaseQuickAdapter(R.layout.item_plan_list_for_classification_layout, null) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(@NonNull BaseViewHolder holder, Object item) {
                // A new data binding holder wraps the item view on every bind. If the row layout
                // yields no binding, the row is left unfilled.
                BaseDataBindingHolder dataBindingHolder = new BaseDataBindingHolder(holder.itemView);
                PlanBean t = (PlanBean) item;
                UserCardBinding userBinding = (UserCardBinding) dataBindingHolder.getDataBinding();
                if (userBinding == null) return;
                Glide.with(getContext())
                        .load(t.getSmallImges())
                        .placeholder(R.drawable.image_placehoder_gray)
                        .error(R.drawable.image_placehoder_gray)
                        .into(userBinding.avatarView);
                userBinding.nameText.setText(t.getPlanName());
                userBinding.titleText.setText(t.getDays() + " " + HomePlanPartFragment.this.getString(R.string.days));
                int total = t.getFinish();
                userBinding.actionView.setText(total + t.getReading() + "");
                // Mode 1 also uses the black user icon; other modes use the white one.
                if (Utils.getCurrentMode() == 1) {
                    userBinding.nameText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                    userBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
                    userBinding.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
                    userBinding.actionView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
                    userBinding.actionView.setLeftImage(R.drawable.ic_plan_user_black);
                } else {
                    userBinding.nameText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                    userBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
                    userBinding.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
                    userBinding.actionView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
                    userBinding.actionView.setLeftImage(R.drawable.ic_plan_user_white);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Only the first decoration is removed before the new divider is added. A list decorated
        // only by this method therefore keeps one divider however often the method runs.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The divider uses color_ededed in mode 1 and a translucent white otherwise.
        int color = Utils.getCurrentMode() == 1 ? ColorUtils.getColor(R.color.color_ededed) : ColorUtils.getColor(R.color.color_trans_white_8);
        recyclerView.addItemDecoration(new DividerDecoration(baseActivity, color, 1));
        // Data is set after the adapter is attached and the divider is in place. The click
        // listener, set last, receives both this fragment and the adapter.
        adapter.setNewData(planBeans);
        adapter.setOnItemClickListener(new TaskDispatcher(this, adapter));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results other than OK do nothing beyond the superclass call.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            ArrayList<PartForDayPlan> arrayList = (ArrayList<PartForDayPlan>) data.getSerializableExtra("plan_parts");
            // An absent or empty list ends here, so no navigation happens.
            if (arrayList == null || arrayList.size() == 0) return;
            // count the leading parts that are already finished
            int read = 0;
            // For statuses [1, 1, 0, 1] the loop stops at the third part, so read is 2, the index
            // of the first unfinished part. When every part has status 1, read equals the list
            // size.
            for (PartForDayPlan plan : arrayList) {
                if (plan.getStatus() == 1)
                    read += 1;
                else break;
            }
            // The index and the unchanged list are passed together, under plan_part_index and
            // plan_parts, to destination 1.
            Bundle args = new Bundle();
            args.putInt("plan_part_index", read);
            args.putSerializable("plan_parts", arrayList);
            navigateTo(1, args);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root starts hidden on every resume. The query result is handled by the PlanObserver,
        // which receives this fragment.
        binding.getRoot().setVisibility(View.GONE);
        PlanDbManager.getInstance().getTodayPartForDay().subscribe(new PlanObserver(this));
        if (Utils.getCurrentMode() == 1)
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        else
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subtitle clicks go to an AgeDialogCancelListener built from this fragment.
        binding.subtitleText.setOnClickListener(new AgeDialogCancelListener(this));
    }

}

/*
 * Activity showing the plans of one group, read from the intent as "plan_group", with the group's
 * name as the title and its plan list in a RecyclerView through PlanClassificationAdapter. Item
 * clicks go to an OwnerListener built with this activity. A result for request code 1298 with
 * RESULT_OK and data is passed up unchanged as this activity's result before it finishes.
 */
package com.dradaza.bible.ui.plan.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import app.databinding.UserCardBinding;
import app.databinding.RecyclerBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.plan.PlanGroupBean;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.utils.Utils;

import planlist.PlanClassificationAdapter;

import plan.ui.PlanListViewModel;

import util.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PlanListWithClassificationActivity extends MVVMCommonActivity<RecyclerBinding, PlanListViewModel> {

    public static final int DEFAULT_INDEX = 0;

    public PlanGroupBean group;
    public BaseQuickAdapter<PlanBean, BaseDataBindingHolder<UserCardBinding>> adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_list_classification_layout;
    }

    @Override
    public boolean isTitleOverlay() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Other request codes, cancellations and null data leave this screen open.
        if (1298 == i && i2 == RESULT_OK && intent != null) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The group extra is required: if it is absent, group is null and the getGroupName call on
        // the next line throws NullPointerException.
        group = (PlanGroupBean) getIntent().getSerializableExtra("plan_group");
        setTitle(group.getGroupName());
        adapter = new PlanClassificationAdapter(this, R.layout.item_plan_list_for_classification_layout);
        binding.recyclerView.setAdapter(adapter);
        // Rows come straight from the group's own plan list.
        adapter.setList(group.getPlanList());
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.OwnerListener(this));
        // Only the page background changes with mode: mode 1 gets the light grey, any other value
        // the dark background.
        if (Utils.getCurrentMode() == 1) {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_f6f6f9));
        } else {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
        }
    }
}

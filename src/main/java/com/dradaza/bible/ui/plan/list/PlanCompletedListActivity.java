/*
 * Activity listing the user's completed plans, which arrive whole in the intent under
 * "plan_completed_list" and are shown in a RecyclerView through PlanCompletedAdapter. Item clicks
 * go to a MultiCallback bound to this activity. When a screen launched from here returns request
 * code 1299 with RESULT_OK and data, that data becomes this activity's own result and the activity
 * closes, so the outcome passes back to whoever opened the list.
 */
package com.dradaza.bible.ui.plan.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import app.activityresult.MultiCallback;
import app.databinding.PlanItemBinding3;
import app.databinding.RecyclerViewBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.utils.Utils;

import planlist.PlanCompletedAdapter;

import plan.ui.PlanListViewModel;

import util.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class PlanCompletedListActivity extends MVVMCommonActivity<RecyclerViewBinding, PlanListViewModel> {

    public static final int DEFAULT_INDEX = 0;

    public ArrayList<PlanBean> completedPlans;
    public BaseQuickAdapter<PlanBean, BaseDataBindingHolder<PlanItemBinding3>> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_list_completed_layout;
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
        // Only this request code, with success and non-null data, is forwarded; cancelled or other
        // results leave the list open.
        if (1299 == i && i2 == RESULT_OK && intent != null) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so elements are not verified as PlanBean here; if the extra is
        // absent the field is null.
        completedPlans = (ArrayList<PlanBean>) getIntent().getSerializableExtra("plan_completed_list");
        ((CommonActivity) this).binding.toolbar.rightLayout.setVisibility(View.INVISIBLE);
        setTitle(getString(R.string.plan_completedplan));
        adapter = new PlanCompletedAdapter(this, R.layout.item_plan_list_for_compeleted_layout);
        // The adapter is attached first and setList then supplies its rows.
        binding.recyclerView.setAdapter(adapter);
        adapter.setList(completedPlans);
        adapter.setOnItemClickListener(new MultiCallback(this));
        // Mode 1 gives a white toolbar over a light grey page; any other value paints toolbar and
        // page the same dark colour.
        if (Utils.getCurrentMode() == 1) {
            ((CommonActivity) this).binding.toolbar.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_f6f6f9));
        } else {
            ((CommonActivity) this).binding.toolbar.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }
}

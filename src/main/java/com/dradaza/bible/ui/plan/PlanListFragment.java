/*
 * Lists reading plans, taken either from the local plan database when isMePlan is true or from a
 * remote config request, and opens a plan's detail screen when a row is tapped. Each onResume
 * reloads the list and reapplies the theme, and the view model's planList LiveData delivers
 * results through the observer registered in loadPlans. When the detail screen returns parts, they
 * are repacked into a Bundle and passed on with navigateTo(1, ...).
 */
package com.dradaza.bible.ui.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import plan.ui.PlanGroupFlattenCallback;
import plan.ui.PlanItemObserver;
import plan.ui.PlanListViewModel;

import planui.PlanListListener;

import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.ui.MultiCaseObserver;
import com.dradaza.bible.ui.base.MVVMCommonFragment;
import com.dradaza.bible.utils.Utils;

import app.net.RequestParams;

import app.api.request.TypedConfigRequest;

import app.databinding.BaseListBinding;

import java.util.ArrayList;

import app.ui.PlanListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import ui.callback.TaggedObserver;

public class PlanListFragment extends MVVMCommonFragment<BaseListBinding, PlanListViewModel> implements OnItemClickListener {

    /**
     * Must be set before the view is created: onViewCreated copies it into the adapter's
     * showPartCount, and each loadPlans call reads it to pick the source.
     */
    public boolean isMePlan = false;
    public PlanListAdapter planAdapter;

    public View footerView;

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view_layout;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public PlanListListener listener;
    /**
     * Forwarded to the detail screen as the "from" extra only when it is not empty.
     */
    public String fromSource;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(baseActivity, PlanDetailActivity.class);
        intent.putExtra("planid", planAdapter.getData().get(position).getPlanId());
        if (!TextUtils.isEmpty(fromSource)) {
            intent.putExtra("from", fromSource);
        }
        // Request code 1297 is the one matched in onActivityResult.
        startActivityForResult(intent, 1297);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled. A missing plan_parts extra gives null parts and
        // a missing index gives 0, and both are passed on unchanged.
        if (1297 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<PartForDayPlan> parts = (ArrayList<PartForDayPlan>) data.getSerializableExtra("plan_parts");
            int index = data.getIntExtra("plan_part_index", 0);

            Bundle datas = new Bundle();
            datas.putInt("plan_part_index", index);
            datas.putSerializable("plan_parts", parts);

            navigateTo(1, datas);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPlans();
        applyTheme();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().setBackground(null);
        // The adapter, layout manager and footer are set up once per fragment instance; a later
        // onViewCreated keeps the existing adapter.
        if (planAdapter == null) {
            planAdapter = new PlanListAdapter();
            planAdapter.showPartCount = isMePlan;

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            binding4.listView.setLayoutManager(manager);
            binding4.listView.setAdapter(planAdapter);
            planAdapter.setOnItemClickListener(this);

            footerView = getLayoutInflater().inflate(R.layout.view_my_plan_list_footer_layout, null, false);
            planAdapter.addFooterView(footerView);
        }
        applyTheme();
    }

    public void loadPlans() {
        // Skips loading while the fragment is not attached to an activity.
        if (getActivity() == null) return;
        if (isMePlan) {
            PlanListViewModel viewModel = getViewModel();
            PlanDbManager.getInstance()
                    .getMePlan()
                    .subscribe(new PlanItemObserver(viewModel));
            viewModel.planList.observe(this, new MultiCaseObserver(this));
        } else {
            PlanListViewModel viewModel = getViewModel();
            // Config request of type 5, with a save time of 1000 * 60 * 60, that is 3,600,000.
            RequestParams params = new TypedConfigRequest(5);
            params.setSaveTime(1000 * 60 * 60);
            viewModel.requestClient.requestAsync(params, new PlanGroupFlattenCallback(viewModel));
            viewModel.planList.observe(this, new TaggedObserver(this));
        }
    }

    @Override
    public Class<PlanListViewModel> getViewModelClass() {
        return PlanListViewModel.class;
    }

    public final void applyTheme() {
        if (Utils.getCurrentMode() == 1) {
            binding4.titleText.setTextColor(getResources().getColor(R.color.color_675860));
            binding4.emptyText.setBackgroundResource(R.drawable.btn_black_shader);
        } else {
            // Any mode other than 1 uses a literal opaque ARGB colour for the title instead of a
            // colour resource.
            binding4.titleText.setTextColor(0xFFA9A7A8);
            binding4.emptyText.setBackgroundResource(R.drawable.img_new_home_button_night);
        }
    }
}

/*
 * Fragment for the plan tab that starts two asynchronous loads: the user's own plans from the
 * local plan database and the plan groups from a typed config request, both tied to the
 * PlanListViewModel and watched through observers bound to this fragment. A progress bar and a
 * shimmer placeholder are shown while loading, and updateLoadingState ends that state by showing
 * either the footer or the error text. Colours are reapplied in onResume for light or dark mode. A
 * 1297 result carrying plan parts navigates to destination 1 with the parts list and index.
 */
package com.dradaza.bible.ui.plan.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;
import app.api.request.TypedConfigRequest;
import app.databinding.ShimmerListBinding;
import app.net.RequestParams;

import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.MultiCaseObserver;
import com.dradaza.bible.ui.base.MVVMCommonFragment;
import com.dradaza.bible.utils.Utils;

import plan.ui.PlanGroupLoadCallback;
import plan.ui.PlanItemObserver;
import plan.ui.PlanListViewModel;

import util.ColorUtils;

import ui.callback.TaggedObserver;

import java.util.ArrayList;

public class PlanListMainNewFragment extends MVVMCommonFragment<ShimmerListBinding, PlanListViewModel> {

    public static final int DEFAULT_INDEX = 0;

    public ArrayList<PlanBean> plans = new ArrayList<>();
    /**
     * Set from the "extra_from" argument in onViewCreated; stays null when the fragment has no
     * arguments.
     */
    public String from;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan_main_new_layout;
    }

    @Override
    public Class getViewModelClass() {
        return PlanListViewModel.class;
    }

    /**
     * The plan tab keeps nothing for Back to close, so MainActivity handles it.
     */
    public boolean onKeyDown(int keyCode) {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Navigation happens only when the result holds a non-empty
        // "plan_parts" list. A missing "plan_part_index" becomes index 0.
        if (1297 == i && i2 == Activity.RESULT_OK && intent != null) {
            ArrayList planParts = (ArrayList) intent.getSerializableExtra("plan_parts");
            if (planParts != null && planParts.size() != 0) {
                int partIndex = intent.getIntExtra("plan_part_index", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("plan_part_index", partIndex);
                bundle.putSerializable("plan_parts", planParts);
                // Destination 1 gets the same parts list and index, repackaged in a fresh Bundle.
                navigateTo(1, bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colours are set on every resume rather than once, so a mode change made while away shows
        // on return.
        if (Utils.getCurrentMode() == 1) {
            binding4.overlayFrame.setBackgroundColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding4.divider.setBackgroundResource(R.drawable.bg_dialog_bottom_white);
            binding4.topFrame.setBackgroundColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding4.headerText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding4.toolbarLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_white));

        } else {
            binding4.overlayFrame.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding4.divider.setBackgroundResource(R.drawable.bg_dialog_bottom_night);
            binding4.topFrame.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding4.headerText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding4.toolbarLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getString("extra_from");
        }
        // Start in the loading state: spinner on, error text and footer hidden until
        // updateLoadingState runs.
        this.binding4.progressBar.setVisibility(View.VISIBLE);
        this.binding4.errorText.setVisibility(View.GONE);
        this.binding4.footerLayout.setVisibility(View.GONE);
        PlanListViewModel viewModel = getViewModel();
        // The result of the local plan query goes to a PlanItemObserver that holds this view
        // model.
        PlanDbManager.getInstance().getMePlan().subscribe(new PlanItemObserver(viewModel));

        // With the fragment as lifecycle owner, this observer only gets updates while the
        // fragment's lifecycle is active.
        viewModel.planList.observe(this, new MultiCaseObserver(this));

        binding4.shimmerLayout.setVisibility(View.VISIBLE);
        binding4.contentLayout.setVisibility(View.GONE);
        // The shimmer starts only once, and only while attached to a view.
        binding4.shimmerLayout.startShimmer();

        PlanListViewModel viewModel2 = getViewModel();
        // The save time below is 60 × 60 × 1000 = 3600000 milliseconds.
        RequestParams params = new TypedConfigRequest(5);
        // cache the plan groups for one hour
        params.setSaveTime(3600000L);
        // The request runs asynchronously; its callback holds the view model whose groupList is
        // observed next, so groups reach the screen through that observer.
        viewModel2.requestClient.requestAsync(params, new PlanGroupLoadCallback(viewModel2));
        viewModel2.groupList.observe(this, new TaggedObserver(this));
        EventTracker.getInstance().logEvent("plan_findPlan");
    }

    /**
     * The spinner always hides; z true shows the footer and hides the error text, z false does the
     * reverse, so updateLoadingState(false) leaves only errorText visible of the three.
     */
    public final void updateLoadingState(boolean z) {
        this.binding4.progressBar.setVisibility(View.GONE);
        this.binding4.errorText.setVisibility(z ? View.GONE : View.VISIBLE);
        this.binding4.footerLayout.setVisibility(z ? View.VISIBLE : View.GONE);
    }

}

/*
 * Shows the home card for voice content, using a HomeViewModel scoped to this fragment. On view
 * creation the root is hidden and a PlanLoadTask for that model is run through
 * TaskService.doBackTask. A MultiCaseObserver, given this fragment, then watches the model's
 * voices. SpacingDecoration sets the horizontal gaps for a row of items.
 */
package com.dradaza.bible.ui.home.v4;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.ui.MultiCaseObserver;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;

import app.databinding.RecyclerBaseBinding;

import app.ui.VoiceHomeAdapter;

import app.home.PlanLoadTask;
import app.home.HomeViewModel;

import util.ColorUtils;

public class HomeVoicePartFragment extends BaseFragment {
    public RecyclerBaseBinding binding;
    public HomeViewModel viewModel;
    public VoiceHomeAdapter audioHelper;

    @Override
    public View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_voice_part_layout, null, false);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        return binding.getRoot();
    }

    /**
     * An inner class, so it can use the fragment's context for dp conversion. It leaves offsets
     * untouched when the list has no adapter or the fragment has no context.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() == null || getContext() == null) return;
            int itemPosition = parent.getChildAdapterPosition(view);
            // itemCount holds the last adapter position, not the count; with 3 items it is 2.
            int itemCount = parent.getAdapter().getItemCount() - 1;
            outRect.left = 0;
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            // The first item gets 15dp left and 7.5dp right, and the last gets the mirror. Middle
            // items get 7.5dp on each side, so neighbors sit 15dp apart and the row has 15dp at
            // both ends. A single item takes the first branch, and a position of
            // RecyclerView.NO_POSITION (-1) falls to the middle case.
            if (itemPosition == 0) {
                outRect.left = MetricsUtils.dip2px(getContext(), 15f);
                outRect.right = MetricsUtils.dip2px(getContext(), 7.5f);
            } else if (itemCount == itemPosition) {
                outRect.left = MetricsUtils.dip2px(getContext(), 7.5f);
                outRect.right = MetricsUtils.dip2px(getContext(), 15f);
            } else {
                outRect.left = outRect.right = MetricsUtils.dip2px(getContext(), 7.5f);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().setVisibility(View.GONE);
        TaskService.getInstance().doBackTask(new PlanLoadTask(viewModel, 1));
        // Observation follows the fragment's lifecycle, and the observer receives this fragment.
        viewModel.voices.observe(this, new MultiCaseObserver(this));
        if (Utils.getCurrentMode() == 1)
            binding.emptyText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        else
            binding.emptyText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        binding.titleText.setOnClickListener(new OwnerClickListener(this));
    }
}

/*
 * Builds the second home page, which holds entry tiles for quiz, crossword and reading plans, plus
 * a horizontally scrolling grid of topics. onViewCreated applies the day or night colours, builds
 * the topic list on first use, subscribes to today's plan part and shows the topics held by the
 * activity-level HomeViewModel. Later topic updates come through topicsObserver. The quiz and
 * crossword tiles load their data first and hand the result to an observer holding this fragment.
 */
package com.dradaza.bible.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bible.offline.lite.kjvbible.R;

import app.databinding.ScrollContentBinding;
import app.ui.TopicAdapter;
import app.home.HomeViewModel;
import app.viewmodel.factory.AppViewModelProviders;
import app.crossword.CrossWordViewModel;
import quiz.QuizController;
import util.ColorUtils;

import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.TopicBean;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.utils.Utils;

import ui.home.callback.CrossWordEntryObserver;
import ui.home.callback.PlanDaysObserver;
import ui.home.callback.QuickItemDecoration;
import ui.home.callback.QuizEntryObserver;
import ui.home.callback.TopicItemClickListener;

import java.util.ArrayList;

public class PagerQuickFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Built only while null, together with its layout manager, decoration and item-click listener,
     * so it is not built a second time.
     */
    public TopicAdapter adapter;
    public ScrollContentBinding binding;
    public HomeViewModel viewModel;

    @Override
    public View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager_quick, null, false);
        return binding.getRoot();
    }

    /**
     * A null or empty list is ignored, which keeps the current topics and the block's visibility.
     * Any other list replaces the adapter contents and shows the block.
     */
    public final void showTopics(ArrayList<TopicBean> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        adapter.clear();
        adapter.addAll(datas);
        binding.llTopics.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards each new topics value from the view model to showTopics.
     */
    public Observer<ArrayList<TopicBean>> topicsObserver = new Observer<ArrayList<TopicBean>>() {
        @Override
        public void onChanged(ArrayList<TopicBean> list) {
            showTopics(list);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both tiles use the activity-level provider. The quiz tile loads through
            // QuizController, the crossword tile through CrossWordViewModel, and each result goes
            // to an entry observer built with this fragment.
            case R.id.ll_quiz_enter:
                ViewModelProvider viewModelProvider = AppViewModelProviders.forActivity(getActivity());
                QuizController quizController = viewModelProvider.get(QuizController.class);
                quizController.loadQuizBean().subscribe(new QuizEntryObserver(this));
                break;
            case R.id.ll_crossword_enter:
                ViewModelProvider vModelProvider = AppViewModelProviders.forActivity(getActivity());
                CrossWordViewModel crossWordViewModel = vModelProvider.get(CrossWordViewModel.class);
                crossWordViewModel.loadCrossWord().subscribe(new CrossWordEntryObserver(this));
                break;
            case R.id.ll_select_plan:
                // Opens the plan selection page with a bottom-to-top fade-in animation and no exit
                // animation.
                navigateWithAnim(6, null, R.anim.bottom_to_up_alpha_anim, R.anim.fragment_none_anim);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the activity-level provider, so the topics list is the one held at activity
        // level.
        viewModel = AppViewModelProviders.forActivity(getActivity()).get(HomeViewModel.class);
        binding.llSelectPlan.setOnClickListener(this);
        binding.llCrosswordEnter.setOnClickListener(this);
        binding.llQuizEnter.setOnClickListener(this);
        if(Utils.getCurrentMode()==1) {
            binding.tvTopicTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.tvPlanTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.tvPlanDesc.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.llSelectPlan.setBackgroundResource(R.drawable.bg_white_r_8);
            binding.llQuizEnter.setBackgroundResource(R.drawable.img_quiz_item_bg_new);
            binding.llCrosswordEnter.setBackgroundResource(R.drawable.img_crossword_item_bg_new);
            binding.tvQuizDesc.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.tvQuizTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.tvCrosswordDesc.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.tvCrosswordTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        }else{
            binding.tvTopicTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.tvPlanTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.tvPlanDesc.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.llSelectPlan.setBackgroundResource(R.drawable.bg_container_dark_r_8);
            binding.llQuizEnter.setBackgroundResource(R.drawable.img_quiz_item_bg_new_night);
            binding.llCrosswordEnter.setBackgroundResource(R.drawable.img_crossword_item_bg_new_night);
            binding.tvQuizDesc.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.tvQuizTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.tvCrosswordDesc.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.tvCrosswordTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
        if (adapter == null) {
            adapter = new TopicAdapter(baseActivity);
            // Two rows that scroll horizontally, with items placed in a staggered grid.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
            binding.rvTopics.setAdapter(adapter);
            binding.rvTopics.setLayoutManager(layoutManager);
            binding.rvTopics.addItemDecoration(new QuickItemDecoration(this));
            adapter.setOnItemClickListener(new TopicItemClickListener(this));
        }
        // Today's plan part is loaded from the plan database, and PlanDaysObserver receives it.
        PlanDbManager planManager = PlanDbManager.getInstance();
        planManager.getTodayPartForDay()
                .subscribe(new PlanDaysObserver(this));
        // With no topics shown, the block is hidden and any list the view model already holds is
        // shown at once; an empty or missing list leaves the block hidden.
        if (adapter.getItemCount() == 0) {
            binding.llTopics.setVisibility(View.GONE);
            ArrayList<TopicBean> datas = viewModel.topics.getValue();
            showTopics(datas);
        }
        // Tied to this fragment's lifecycle, so topic updates stop when the fragment is destroyed.
        viewModel.topics.observe(this, topicsObserver);
    }

}

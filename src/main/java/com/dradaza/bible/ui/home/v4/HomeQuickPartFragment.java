/*
 * Shows the home card for quick activities: a crossword entry, a quiz entry and a horizontally
 * scrolling grid of topics. The topics come from a HomeViewModel scoped to the host activity. The
 * fragment reads their current value at view creation and then observes them, and both paths go
 * through showTopics. Each entry click loads data from an activity-scoped model and passes the
 * result to an observer that receives this fragment. Text colors and entry backgrounds are chosen
 * on each view creation from Utils.getCurrentMode().
 */
package com.dradaza.bible.ui.home.v4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.TopicBean;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.utils.Utils;

import app.databinding.HomeQuickPartBinding;

import java.util.ArrayList;

import app.ui.TopicAdapter;

import app.home.HomeViewModel;

import util.ColorUtils;

import home.QuickItemDecoration;
import home.QuickItemClickListener;
import home.QuickQuizObserver;
import home.QuickCrossWordObserver;

import quiz.QuizController;

import app.crossword.CrossWordViewModel;

import app.viewmodel.factory.AppViewModelProviders;

public class HomeQuickPartFragment extends BaseFragment implements View.OnClickListener {

    public HomeViewModel viewModel;
    public HomeQuickPartBinding binding;
    public TopicAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_quick_part_layout, null, false);
        return binding.getRoot();

    }


    /**
     * Every topics update goes through showTopics.
     */
    public Observer<ArrayList<TopicBean>> topicObserver = new Observer<ArrayList<TopicBean>>() {
        @Override
        public void onChanged(ArrayList<TopicBean> topicBeans) {
            showTopics(topicBeans);
        }
    };

    /**
     * A null or empty list is ignored, so current items and visibility stay as they are. Otherwise
     * the adapter contents are replaced, not appended, so a list delivered twice (read directly,
     * then by the observer) gives no duplicate rows.
     */
    public final void showTopics(ArrayList<TopicBean> topicBeans) {
        if (topicBeans != null && topicBeans.size() != 0) {
            adapter.clear();
            adapter.addAll(topicBeans);
            binding.topicLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two entry layouts are ignored.
        int id = v.getId();
        if (id == R.id.ll_crossword_enter) {
            // The model comes from the activity scope, so repeated clicks reuse one
            // CrossWordViewModel. Each click subscribes a fresh QuickCrossWordObserver to a new
            // load.
            AppViewModelProviders.forActivity(getActivity()).get(CrossWordViewModel.class).loadCrossWord().subscribe(new QuickCrossWordObserver(this));
        } else if (id == R.id.ll_quiz_enter) {
            AppViewModelProviders.forActivity(getActivity()).get(QuizController.class).loadQuizBean().subscribe(new QuickQuizObserver(this));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With activity scope, the model and its topics data outlive this fragment's view.
        viewModel = AppViewModelProviders.forActivity(getActivity()).get(HomeViewModel.class);

        binding.llCrosswordEnter.setOnClickListener(this);
        binding.llQuizEnter.setOnClickListener(this);

        // Mode 1 uses the plain colors and the _new backgrounds; other modes use the _dark colors
        // and the _night backgrounds.
        if (Utils.getCurrentMode() == 1) {
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));

            binding.llQuizEnter.setBackgroundResource(R.drawable.img_quiz_item_bg_new);
            binding.llCrosswordEnter.setBackgroundResource(R.drawable.img_crossword_item_bg_new);

            binding.crosswordTitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.crosswordDescText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.quizTitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.quizDescText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));

        } else {
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));

            binding.llQuizEnter.setBackgroundResource(R.drawable.img_quiz_item_bg_new_night);
            binding.llCrosswordEnter.setBackgroundResource(R.drawable.img_crossword_item_bg_new_night);

            binding.crosswordTitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.crosswordDescText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.quizTitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.quizDescText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));

        }

        // The adapter is a field, so its creation and the recycler setup happen only while the
        // field is null.
        if (adapter == null) {
            adapter = new TopicAdapter(baseActivity);
            // Two rows that scroll horizontally.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
            binding.topicRecyclerView.setAdapter(adapter);
            binding.topicRecyclerView.setLayoutManager(layoutManager);
            binding.topicRecyclerView.addItemDecoration(new QuickItemDecoration(this));
            adapter.setOnItemClickListener(new QuickItemClickListener(this));
        }

        // The section is hidden first. Only showTopics makes it visible, once a non-empty list
        // arrives, either from the value already held or from the observer.
        if (adapter.getItemCount() == 0) {
            //无数据,就要等待数据加载完
            binding.topicLayout.setVisibility(View.GONE);
            ArrayList<TopicBean> topicBeans = viewModel.topics.getValue();
            showTopics(topicBeans);
        }
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is at
        // least started.
        viewModel.topics.observe(this, topicObserver);
    }
}

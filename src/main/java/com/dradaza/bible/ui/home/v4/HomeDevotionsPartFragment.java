/*
 * Loads a list of devotion items in the background and spins a refresh icon while the load starts.
 * When the view is created it wires two click handlers, starts a load, and tints the title and
 * icon for the current theme mode. Each load chooses between two background tasks and two LiveData
 * sources, depending on whether the adapter already holds items, and both feed one shared
 * observer. When a detail screen returns a changed like state, the matching list item is updated
 * in place.
 */
package com.dradaza.bible.ui.home.v4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bible.offline.lite.kjvbible.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.entity.HomeDevotionBean;
import com.dradaza.bible.entity.news.NewsFlowBean;
import com.dradaza.bible.ui.MultiCaseObserver;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;

import app.databinding.ImageRecyclerBinding;

import app.activityresult.AgeDialogCancelListener;

import app.home.HomeLoadTask;
import app.home.HomeViewModel;

import util.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class HomeDevotionsPartFragment extends BaseFragment {

    public static final int DEFAULT_MODE = 0;
    /**
     * Set outside the shown code; loadDevotions treats a null adapter the same as an empty one and
     * takes the first-load path.
     */
    public BaseQuickAdapter<HomeDevotionBean, BaseViewHolder> adapter;
    public ImageRecyclerBinding binding;
    /**
     * Wall-clock milliseconds at the start of the most recent loadDevotions call.
     */
    public long lastRefreshTime = 0;
    public HomeViewModel viewModel;
    /**
     * One observer instance serves both the homeDevotions and featuredDevotions sources, so first
     * loads and refreshes reach the same handler.
     */
    public final Observer<ArrayList<HomeDevotionBean>> dataObserver = new MultiCaseObserver(this);
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread whichever thread
     * posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the base class receives the root from the
        // return value.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_devotion_part_layout, null, false);
        // Scoped to this fragment, not the activity, so the task and the observed LiveData use a
        // view model owned by this fragment.
        this.viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        return this.binding.getRoot();
    }

    public final void loadDevotions() {
        // The pivot is the icon's centre, given relative to its own size. For example, a 48 by 48 px
        // icon spins about (24, 24).
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each turn lasts 800 ms; a repeat count of -1 is Animation.INFINITE and mode 1 is
        // RESTART, so the icon keeps spinning until something clears the animation.
        rotateAnimation.setDuration(800L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(1);
        this.binding.imageView.startAnimation(rotateAnimation);
        this.lastRefreshTime = System.currentTimeMillis();
        BaseQuickAdapter<HomeDevotionBean, BaseViewHolder> baseNewsAdapter = this.adapter;
        // With no adapter or no items, this is a first load: hide the list, show the
        // subtitle, run task 0 and observe homeDevotions. Otherwise run task 1 and
        // observe featuredDevotions. Both paths share one observer.
        if (baseNewsAdapter == null || baseNewsAdapter.getItemCount() == 0) {
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.loadingView.setVisibility(View.VISIBLE);
            TaskService.getInstance().doBackTask(new HomeLoadTask(this.viewModel, 0));
            this.viewModel.homeDevotions.observe(this, this.dataObserver);
            return;
        }
        TaskService.getInstance().doBackTask(new HomeLoadTask(this.viewModel, 1));
        this.viewModel.featuredDevotions.observe(this, this.dataObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Sync the like state of a devotion changed on the detail screen
        if (resultCode == Activity.RESULT_OK && requestCode == 19 && intent != null) {
            NewsFlowBean newsFlowBean = (NewsFlowBean) intent.getSerializableExtra("news_bean");
            if (newsFlowBean != null && newsFlowBean.getId() > 0) {
                // A linear scan that stops at the first item whose id matches, even when the like
                // value is unchanged.
                for (int i = 0; i < this.adapter.getData().size(); i++) {
                    if (this.adapter.getData().get(i).getId() == newsFlowBean.getId()) {
                        if (this.adapter.getData().get(i).getLike() != newsFlowBean.getLike()) {
                            this.adapter.getData().get(i).setLike(newsFlowBean.getLike());
                            BaseQuickAdapter<HomeDevotionBean, BaseViewHolder> baseNewsAdapter = this.adapter;
                            // Adapter positions count the header row, so with a header, data index
                            // 2 is refreshed at adapter position 3.
                            baseNewsAdapter.notifyItemChanged(i + (baseNewsAdapter.hasHeaderLayout() ? 1 : 0));
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.contentLayout.setOnClickListener(new AgeDialogCancelListener(this));
        loadDevotions();
        // Mode 1 selects the high-emphasis colour and the black refresh icon; any other mode gets
        // the dark-theme colour and the white icon.
        if (Utils.getCurrentMode() == 1) {
            this.binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            this.binding.imageView.setImageResource(R.drawable.ic_devotion_refresh_black);
        } else {
            this.binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            this.binding.imageView.setImageResource(R.drawable.ic_devotion_refresh_white);
        }
        this.binding.footerText.setOnClickListener(new OwnerClickListener(this));
    }
}

/*
 * Builds a three-page pager from a fixed fragment array, binds the page indicator to it, and on
 * each resume checks a stored flag to post the paging guide one second later. The pages are made
 * once per view creation, and the adapter hands back those same instances, so getItem never builds
 * new fragments.
 */
package com.dradaza.bible.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.utils.SPUtil;

import app.databinding.PagerIndicatorBinding;
import app.tasks.TaskRunner;

/**
 * The earlier home tab: a pager of the day's card, the home cards and the quick entries with its
 * page indicator. The first time, a guide shows how to page (TaskRunner). MainActivity now hosts
 * HomeFragmentV4 in its place.
 */
public class NewHomeFragment extends HomeBaseFragment {

    public PagerIndicatorBinding binding;

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_new_3, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The order is fixed: card image page, home page, quick page. getCount follows the array
        // length.
        final Fragment[] pages = {new PagerHomeCardImageFragment(), new PagerHomeFragment(), new PagerQuickFragment()};
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages below RESUMED, so only the
        // visible page gets onResume.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // The indicator is given the pager once its adapter is in place.
        binding.pagerIndicator.initViewPager(binding.viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide is shown once; it clears the flag when it shows.
        if (SPUtil.getInstant().get("home_guide_dialog_showed", Boolean.TRUE)) {
            // The default TRUE means a fresh install with no stored value gets the guide. Posting
            // on the pager runs the runner on the main thread after a one-second delay.
            binding.viewPager.postDelayed(new TaskRunner(this), 1000L);
        }
    }
}

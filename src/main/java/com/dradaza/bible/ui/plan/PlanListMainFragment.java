/*
 * Hosts two PlanListFragment pages in a ViewPager with tabs: page 0 shows the user's own plans and
 * page 1 all plans. The first time the view is created it builds both fragments and the pager
 * adapter. When the view is created again it keeps them and only reloads the page currently shown.
 * The "extra_from" argument is kept in fromSource, passed to the all-plans page when that page is
 * built, and used to choose where back navigation goes.
 */
package com.dradaza.bible.ui.plan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import bible.offline.lite.kjvbible.R;

import planui.ChapterSelectAdapter;
import planui.PlanListListener;
import app.plan.ui.PlanPagerAdapter;

import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.utils.Utils;

import app.databinding.TabPagerBinding;

import java.util.ArrayList;

import app.activityresult.AgeDialogCancelListener;

public class PlanListMainFragment extends BaseFragment implements PlanListListener {


    public TabPagerBinding binding;

    public PlanListFragment myPlanFragment;
    public PlanListFragment allPlanFragment;

    /**
     * Filled once with the two pages in order, own plans then all plans; a non-empty list tells
     * onViewCreated that the pages already exist.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public String fromSource;

    @Override
    public View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_plan_main_layout, null, false);
        return binding.getRoot();
    }

    public final void navigateBack() {
        // Coming from "home" goes to destination 7 and any other source to 4, both with the same
        // exit animation.
        if ("home".equals(fromSource)) {
            navigateWithAnim(7, null, R.anim.fragment_none_anim, R.anim.up_to_bottom_alpha_anim);
        } else {
            navigateWithAnim(4, null, R.anim.fragment_none_anim, R.anim.up_to_bottom_alpha_anim);
        }
    }

    /**
     * Back leaves the plans the way the back arrow does.
     */
    public boolean onKeyDown(int keyCode) {
        // Returns true only for the back key, telling the caller the event was handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
            return true;
        }
        return false;
    }


    public final void applyTheme() {
        if (Utils.getCurrentMode() == 1) {
            binding.container.setBackgroundColor(getResources().getColor(R.color.color_white));
            binding.logoImage.setImageResource(R.drawable.icon_back);
            binding.divider.setBackgroundColor(getResources().getColor(R.color.color_border_line));
        } else {
            binding.container.setBackgroundColor(getResources().getColor(R.color.color_bg_dark));
            binding.logoImage.setImageResource(R.drawable.icon_back_dark);
            binding.divider.setBackgroundColor(getResources().getColor(R.color.color_border_line_dark));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyTheme();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.logoImage.setOnClickListener(new AgeDialogCancelListener(this));

        if (getArguments() != null) {
            fromSource = getArguments().getString("extra_from");
        }

        // The pages already exist, so only the page that is visible and current in the pager
        // reloads its plans.
        if (fragments.size() > 0) {
            if (getActivity() != null && myPlanFragment != null && myPlanFragment.isVisible() && binding.viewPager.getCurrentItem() == 0) {
                myPlanFragment.loadPlans();
            } else if (getActivity() != null && allPlanFragment != null && allPlanFragment.isVisible() && binding.viewPager.getCurrentItem() == 1) {
                allPlanFragment.loadPlans();
            }
        } else {
            if (myPlanFragment == null) {
                myPlanFragment = new PlanListFragment();
            }
            // Flags are set before the pager attaches the pages, so each page sees its isMePlan
            // value when its view is created.
            myPlanFragment.isMePlan = true;
            myPlanFragment.listener = this;

            if (allPlanFragment == null) {
                allPlanFragment = new PlanListFragment();
            }
            allPlanFragment.isMePlan = false;
            allPlanFragment.fromSource = fromSource;

            if (fragments.size() > 0) {
                fragments.clear();
            }
            fragments.add(myPlanFragment);
            fragments.add(allPlanFragment);

            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the current page reach onResume, so
            // a page loads its plans when it becomes the current page.
            binding.viewPager.setAdapter(new PlanPagerAdapter(this, getFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
            binding.tabLayout.setupWithViewPager(binding.viewPager);

            binding.viewPager.addOnPageChangeListener(new ChapterSelectAdapter(this));
        }

        applyTheme();
    }
}

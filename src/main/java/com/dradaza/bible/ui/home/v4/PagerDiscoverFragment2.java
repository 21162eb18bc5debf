/*
 * A discover screen with two tabs, one showing a BNewsFragment2 and the other a VoiceFragment,
 * swapped into a child container. onViewCreated reads the starting tab from the "show_tag"
 * argument, creates both child fragments and calls showCurrentTab. Clicks on the two tab layouts
 * set currentTab and call it again, and a search click navigates with a keyboard flag. The header
 * is sized to sit below the status bar, and its colors and back icon follow
 * Utils.getCurrentMode().
 */
package com.dradaza.bible.ui.home.v4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.news.BNewsFragment2;
import com.dradaza.bible.ui.voice.VoiceFragment;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.Utils;

import app.databinding.ReadPlanItemBinding;

import util.StatusBarUtils;
import util.ColorUtils;
import util.DensityUtils;

public class PagerDiscoverFragment2 extends BaseFragment implements View.OnClickListener {
    public ReadPlanItemBinding binding;
    public VoiceFragment voiceFragment;
    public BNewsFragment2 newsFragment;
    public int currentTab;

    @Override
    public View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager_discover_2, null, false);


        // The content layout becomes 50dp plus the status bar height tall, with top padding equal
        // to the status bar height, so its 50dp of content sits just below the status bar. If 50dp
        // is 150px and the status bar is 72px, the height is 222px with 72px padding.
        ViewGroup.LayoutParams params = binding.contentLayout.getLayoutParams();
        int rainBowHeight = DensityUtils.dpToPx(50.0F);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        params.height = rainBowHeight + statusBarHeight;
        binding.contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);


        return binding.getRoot();
    }

    /**
     * currentTab 1 shows the news fragment, with valueText active and footerText visible. Any
     * other value shows the voice fragment, with titleText active and subtitleText visible. The
     * inactive label takes the medium-emphasis color for the mode.
     */
    public final void showCurrentTab() {
        Fragment currentFragment;
        if (currentTab == 1) {
            if (Utils.getCurrentMode() == 1)
                binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            else
                binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            binding.valueText.setTextColor(ColorUtils.getColor(R.color.color_active));
            binding.footerText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.GONE);
            currentFragment = newsFragment;

        } else {
            if (Utils.getCurrentMode() == 1)
                binding.valueText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            else
                binding.valueText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_active));
            binding.footerText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            currentFragment = voiceFragment;
        }
        // getChildFragmentManager throws when the fragment is not attached to a host. The
        // exception is logged and the tab change is skipped.
        FragmentManager childFragmentManager = null;
        try {
            childFragmentManager = this.getChildFragmentManager();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        if (childFragmentManager != null) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            // setArguments throws once a fragment's state is saved, so arguments are cleared only
            // before that happens.
            if (!currentFragment.isStateSaved()) {
                currentFragment.setArguments(null);
            }
            try {
                // replace removes whatever fragment is in the container and adds the chosen one.
                // commitAllowingStateLoss lets the switch go through after state is saved, and any
                // exception is logged rather than thrown.
                fragmentTransaction.replace(R.id.fl_discover_fragment, currentFragment);
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Devotion selects tab 1 (news) and audio selects tab 2 (voice).
        if (id == R.id.rl_devotion) {
            currentTab = 1;
            showCurrentTab();
        } else if (id == R.id.rl_audio) {
            currentTab = 2;
            showCurrentTab();
        }else if (id == R.id.iv_search){
            Bundle args = new Bundle();
            args.putBoolean("keyboard",true);
            // Search opens destination 3 with keyboard set to true.
            navigateTo(3,args);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Utils.getCurrentMode() == 1) {
            binding.iconView.setImageResource(R.drawable.icon_back);
            binding.contentLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container));
        } else {
            binding.iconView.setImageResource(R.drawable.icon_back_dark);
            binding.contentLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default is tab 1. A show_tag argument overrides it and is then cleared, so a later
        // view recreation starts on tab 1 again.
        currentTab = 1;
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentTab = arguments.getInt("show_tag", 1);
            setArguments(null);
        }
        binding.iconView.setOnClickListener(new OwnerClickListener(this));

        // Both child fragments are built anew on each view creation, replacing any earlier
        // instances held in the fields.
        voiceFragment = new VoiceFragment();
        newsFragment = new BNewsFragment2();

        binding.topLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);

        showCurrentTab();
    }
}

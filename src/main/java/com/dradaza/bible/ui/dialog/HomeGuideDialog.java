/*
 * Shows a full-screen, transparent guide dialog over the home screen that closes itself after six
 * seconds. When its view is created it links its page indicator to viewPager, sets a click
 * listener on the root, stores FALSE under "home_guide_dialog_showed" and schedules
 * dismissRunnable on handler. dismiss cancels that pending runnable. When a listener is set,
 * dismiss also resets the host NewHomeFragment's pager to page 0 and re-links that pager's
 * indicator.
 */
package com.dradaza.bible.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.activityresult.MultiCallback;
import app.analytics.EventTracker;
import app.databinding.PagerIndicatorBinding2;
import app.share.HomeGuideRunnable;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.ui.base.BaseDialogFragment;
import com.dradaza.bible.ui.home.NewHomeFragment;
import com.dradaza.bible.utils.SPUtil;

public class HomeGuideDialog extends BaseDialogFragment {

    public DismissListener listener;

    public PagerIndicatorBinding2 binding;
    public ViewPager viewPager;

    /**
     * Created without a Looper, so it posts to the looper of the thread that constructs the
     * dialog.
     */
    public Handler handler = new Handler();
    public Runnable dismissRunnable = new HomeGuideRunnable(this, 0);

    public static final int INITIAL_STATE = 0;

    @Override
    public void dismiss() {
        // DialogFragment.dismiss commits a fragment transaction, which is not allowed once state
        // is saved. In that case, or when there is no activity, the call does nothing.
        if (getActivity() == null || isStateSaved()) {
            return;
        }
        super.dismiss();
        // Removes the pending six-second auto-dismiss so it cannot fire after a manual close.
        handler.removeCallbacks(dismissRunnable);
        if (listener != null) {
            // listener must be a MultiCallback whose target is a NewHomeFragment, or this cast
            // throws.
            NewHomeFragment fragment = (NewHomeFragment) ((MultiCallback) listener).target;
            fragment.binding.pagerIndicator.initViewPager(fragment.binding.viewPager);
            // Passing false jumps to page 0 without a smooth scroll.
            fragment.binding.viewPager.setCurrentItem(INITIAL_STATE, false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_home_guide, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.home_guide_anim);
        EventTracker.getInstance().logEvent("newUserGuide");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.indicator.initViewPager(viewPager);
        binding.getRoot().setOnClickListener(new OwnerClickListener(this));

        SPUtil.getInstant().save("home_guide_dialog_showed", Boolean.FALSE);

        // The one-second HomeGuideRunnable is posted only when a pager with at least one page is
        // present.
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            viewPager.postDelayed(new HomeGuideRunnable(this, 1), 1000);
        }
        // Auto-dismiss after 6000 ms; dismiss removes this callback again.
        handler.postDelayed(dismissRunnable, 6000);
    }

    public interface DismissListener {
    }
}

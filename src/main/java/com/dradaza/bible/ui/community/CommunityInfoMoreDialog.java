/*
 * Shows a story's more-options menu as a full-screen dialog with a transparent background and a
 * bottom-up animation. Six views each get a report or block click listener, built from this dialog
 * and an index. The opener sets listener and then calls show, which adds the dialog under the tag
 * ReportIssueDialog. Over LaunchActivity, onStart keeps the navigation bar hidden while the dialog
 * appears.
 */
package com.dradaza.bible.ui.community;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.splash.LaunchActivity;

import app.databinding.LinearGroupBinding;

import app.community.handlers.BlockClickListener;
import app.community.handlers.FullscreenLockListener;
import app.community.handlers.ReportClickListener;

import util.ColorUtils;

public class CommunityInfoMoreDialog extends DialogFragment {
    public static final int DEFAULT_TYPE = 0;

    public LinearGroupBinding binding;
    /**
     * Set by the opener; CommunityInfoActivity passes a CommunityInfoMoreCallback.
     */
    public ActionListener listener;

    public interface ActionListener {}

    public void show(@NonNull FragmentManager fragmentManager) {
        super.show(fragmentManager, "ReportIssueDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window exists only once the dialog has been created, hence the checks. MATCH_PARENT
        // stretches the window across the whole screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.pop_animation_bottom_up);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(R.color.color_trans)));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_community_info_more_layout, null, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // Over the launch screen, show the dialog without focus so the navigation bar stays hidden
        if (null != getDialog() && null != getActivity() && getActivity() instanceof LaunchActivity) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        super.onStart();
        if (null != getDialog() && null != getActivity() && getActivity() instanceof LaunchActivity) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // After the window is shown, navigation is hidden and FullscreenLockListener is
                // attached for later visibility changes. Clearing FLAG_NOT_FOCUSABLE lets the
                // dialog take input focus again.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenLockListener(this, window));
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each index 0 to 2 is given to one report listener and one block listener. The handlers
        // tell the clicks apart by that index. The panels are the binding's pray (tertiary), reply
        // (primary) and report (secondary) rows.
        binding.getRoot().setOnClickListener(new ReportClickListener(this, 0));
        // A view's listener receives this dialog and the view's index, and the index is the only
        // thing that separates listeners of the same kind.
        binding.tertiaryPanel.setOnClickListener(new BlockClickListener(this, 0));
        binding.primaryPanel.setOnClickListener(new ReportClickListener(this, 1));
        binding.container.setOnClickListener(new BlockClickListener(this, 1));
        binding.secondaryPanel.setOnClickListener(new ReportClickListener(this, 2));
        binding.label.setOnClickListener(new BlockClickListener(this, 2));
    }
}

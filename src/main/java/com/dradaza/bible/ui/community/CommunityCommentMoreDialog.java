/*
 * Full-screen action sheet with three rows and a tappable background. The second row's label reads
 * like or unlike depending on liked, which must be set before the view is created. Each clickable
 * view gets a MoreDialogClickListener or MoreOptionClickListener built with this dialog and an int
 * code of 0, 1 or 2, so the actions live in those listener classes. When the host is
 * LaunchActivity, onStart keeps the window unfocusable while it is shown, then hides the
 * navigation bar and makes the window focusable again.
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

import app.databinding.ItemLinearRowsBinding;

import util.ColorUtils;

import app.community.handlers.FullscreenLockListener;

import handlers.MoreDialogClickListener;
import handlers.MoreOptionClickListener;

public class CommunityCommentMoreDialog extends DialogFragment {
    public static final int NO_REQUEST = 0;
    public ItemLinearRowsBinding binding;
    public ActionListener listener;
    public boolean liked;

    public interface ActionListener {
    }

    public void showReportIssue(@NonNull FragmentManager manager) {
        super.show(manager, "ReportIssueDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns before styling if there is no dialog or window yet.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.pop_animation_bottom_up);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(R.color.color_trans)));
        // The window fills the screen and uses the color_trans color as its background, so the
        // layout decides where the rows appear.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_community_comment_more_layout, null, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // The window is made unfocusable before super.onStart shows it. A focusable window gaining
        // focus would bring back system bars that LaunchActivity keeps hidden.
        if (getDialog() != null && getActivity() != null) {
            if (getActivity() instanceof LaunchActivity) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        }


        super.onStart();


        if (getDialog() != null && getActivity() != null) {
            if (getActivity() instanceof LaunchActivity) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    // Once the dialog is shown, the navigation bar is hidden and
                    // FullscreenLockListener reacts to visibility changes. The window is then made
                    // focusable again so it can take input.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenLockListener(this, window));
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        }


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A tap on the background uses code 0 (NO_REQUEST). The same listener class with codes 1
        // and 2 serves row one and label one.
        binding.getRoot().setOnClickListener(new MoreDialogClickListener(this, NO_REQUEST));
        // liked is read only here, so changing it after the view exists does not update the label.
        if (liked) {
            binding.labelTwo.setText(R.string.actionsheet_unlick);
        } else {
            binding.labelTwo.setText(R.string.actionsheet_like);
        }
        // Rows two and three use MoreOptionClickListener with codes 0 and 1.
        binding.rowTwo.setOnClickListener(new MoreOptionClickListener(this, NO_REQUEST));
        binding.rowOne.setOnClickListener(new MoreDialogClickListener(this, 1));
        binding.rowThree.setOnClickListener(new MoreOptionClickListener(this, 1));
        binding.labelOne.setOnClickListener(new MoreDialogClickListener(this, 2));
    }
}

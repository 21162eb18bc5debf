/*
 * Registers a HomeReceiver for the system close-dialogs broadcast when the view is created and
 * unregisters it on dismiss. Dismissal also logs an app-open event through AppOpenAdManager and
 * then calls dismissListener.
 */
package com.dradaza.bible.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.state.OwnerListener;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.entity.ZenmeVelBean;
import com.dradaza.bible.receiver.HomeReceiver;
import com.dradaza.bible.ui.base.BaseDialogFragment;

import app.databinding.TextPairBinding;

import app.ads2.AppOpenAdManager;

import app.viewmodel.factory.AppViewModelProviders;

import zenmevel.ZenmeVelViewModel;

/**
 * Non-cancellable overlay that shows the last stored content from ZenmeVelViewModel with a
 * fade-in.
 */
public class StoryDialog extends BaseDialogFragment {

    public TextPairBinding binding;
    /**
     * Set in onViewCreated; the null check in onDismiss covers a dismissal that happens before the
     * view exists.
     */
    public HomeReceiver homeReceiver;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Called from onDismiss with a null argument, so implementations must not use the dialog
     * parameter.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_story, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Both numeric arguments are DEFAULT_VALUE (0).
        AppOpenAdManager.getInstance().logEvent("appopen_facebook_dissmiss", DEFAULT_VALUE, DEFAULT_VALUE, "");
        if (homeReceiver != null){
            getContext().unregisterReceiver(homeReceiver);
        }
        if (dismissListener != null){
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeReceiver = new HomeReceiver(new OwnerListener(this));
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the system asks open dialogs to close, for
        // example on a home press. The receiver is built with a listener tied to this dialog.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getContext().registerReceiver(homeReceiver, intentFilter);

        // Back presses and outside touches do not close it; the root click listener and the
        // receiver are the listeners tied to this dialog.
        StoryDialog.this.setCancelable(false);
        ZenmeVelViewModel agendaUnlockViewModel = AppViewModelProviders.forFragment(StoryDialog.this).get(ZenmeVelViewModel.class);
        // The label shows the content field of whatever the view model last stored.
        ZenmeVelBean zenmeVelBean = agendaUnlockViewModel.restoreLastContent();

        binding.label.setText(zenmeVelBean.content);
        binding.getRoot().setOnClickListener(new OwnerClickListener(StoryDialog.this));
        binding.getRoot().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.verse_alpha_in_anim));
    }
}

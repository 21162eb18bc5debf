/*
 * Sets up a two-button dialog in which the first button runs watchAd and the second closes it. The
 * ad manager and the loading dialog are created in onViewCreated, so watchAd relies on the view
 * having been created. The AdCallback events close the dialog: a completed ad first calls the
 * unlock listener, while a dismissed ad only closes.
 */
package com.dradaza.bible.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import app.databinding.DialogUnlockDiscoverQuizBinding;
import app.share.LoadingDialog;
import rewardedads.RewardedAdManager;

/**
 * Offers to unlock a discover quiz by watching a rewarded ad. The ad is shown at once when it is
 * loaded; otherwise it is loaded behind a loading dialog and the ad manager shows it, or unlocks
 * the quiz without it when none comes. A watched ad unlocks the quiz.
 */
public class UnlockDiscoverQuizDialog extends CommBaseDialog implements RewardedAdManager.AdOwner, RewardedAdManager.AdCallback {
    public DialogUnlockDiscoverQuizBinding contentBinding;
    public OnUnlockListener unlockListener;
    public RewardedAdManager adManager;
    public LoadingDialog loadingDialog;
    /**
     * Set once the ad is on screen, so that it is shown only once.
     */
    public boolean adShown;

    @Override
    public View createContentView() {
        // The body view is inflated without a parent and returned for the base dialog to place.
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_unlock_discover_quiz, null, false);
        return contentBinding.getRoot();
    }

    public void display(@NonNull FragmentManager manager) {
        firstButtonResId = R.string.audio_unlock_after_watching_video;
        firstButtonListener = v -> watchAd();
        secondButtonResId = R.string.close_text;
        secondButtonListener = v -> dismiss();
        show(manager, "UnlockDiscoverQuizDialog");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new manager is made each time the view is created, tied to the hosting activity.
        adManager = new RewardedAdManager(requireActivity(), "YOUR_QUIZ_UNLOCK_AD_UNIT_ID");
        loadingDialog = new LoadingDialog(requireActivity());
    }

    public final void watchAd() {
        // Once an ad has been shown, further taps do nothing.
        if (adShown) {
            return;
        }
        if (adManager.isLoaded()) {
            // adShown takes the manager's answer, so a show that returns false leaves the button
            // able to try again.
            adShown = adManager.show(this);
        } else {
            // The owner is set before loadAd so that the outcome of the load is reported to this
            // dialog.
            adManager.owner = this;
            loadingDialog.show();
            adManager.loadAd();
        }
    }

    @Override
    public void onAdCompleted() {
        if (unlockListener != null) {
            unlockListener.onUnlock();
        }
        // dismissAllowingStateLoss lets the dialog close even when the callback arrives after the
        // host has saved its state, where dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAdDismissed() {
        dismissAllowingStateLoss();
    }

    public interface OnUnlockListener {
        void onUnlock();
    }

    public interface OnCloseListener {
        void onUnLockDiscoverQuizClose();
    }
}

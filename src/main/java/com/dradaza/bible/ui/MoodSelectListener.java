/*
 * Connects MainActivity to the interstitial ad manager and the mood dialog. intercept lets the
 * activity block an interstitial. Picking a mood records a check-in of that type, then sends the
 * same index to the server as mood feedback.
 */
package com.dradaza.bible.ui;

import app.request.MoodFeedbackRequest;
import app.share.ExitDialog;
import app.viewmodel.factory.AppViewModelProviders;
import checkin.CheckInRepository;

import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.dialog.HowAreYouDialog;

import java.util.Objects;

public final class MoodSelectListener implements InterstitialAdManager.ShowInterceptor, ExitDialog.ExitListener, HowAreYouDialog.OptionSelectedListener {
    public final MainActivity activity;

    @Override
    public boolean intercept() {
        return activity.shouldBlockInterstitial();
    }

    @Override
    public void onOptionSelected(int index) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        AppViewModelProviders.forActivity(activity).get(CheckInRepository.class).checkInByType(index).subscribe();
        MoodFeedbackRequest request = new MoodFeedbackRequest();
        request.mood_id = index;
        // The reply goes to NoOpCallback, so a successful result is not acted on.
        activity.apiClient.requestAsync(request, new NoOpCallback(activity));
    }

    public MoodSelectListener(MainActivity activity, int i) {
        this.activity = activity;
    }
}

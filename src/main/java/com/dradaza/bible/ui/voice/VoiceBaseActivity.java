/*
 * Base for voice screens; it prepares an interstitial ad and a bottom player slot. onCreate builds
 * a VoiceFeedbackPopup, starts loading an interstitial for the "share" placement and logs the
 * request. onActivityResult tries to show that ad when a matching result returns and logs whether
 * it appeared. If the ad fails, it sometimes offers RemoveAdDialog instead. showBannerPlayer
 * places the player banner fragment into R.id.bottom_player_layout, or refreshes it if it is
 * already showing.
 */
package com.dradaza.bible.ui.voice;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.RemoveAdDialog;
import com.dradaza.bible.utils.Utils;

import app.popup.VoiceFeedbackPopup;

import app.analytics.EventTracker;

import java.util.Objects;

/**
 * 语音版本的基础页面
 */
public class VoiceBaseActivity extends BaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VoiceFeedbackPopup(this);
        interstitialAdManager = new InterstitialAdManager(this, "share");
        interstitialAdManager.loadAd();
        EventTracker.getInstance().logEvent("share_ad_request");

    }

    public InterstitialAdManager interstitialAdManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 4097 reaches the ad logic. Cancelled results
        // and other codes do nothing here.
        if (resultCode == RESULT_OK && 4097 == requestCode) {
            EventTracker.getInstance().logEvent("share_ad_prepare_show");
            if (interstitialAdManager != null) {
                if (!interstitialAdManager.showAd()) {
                    EventTracker.getInstance().logEvent("share_ad_show_failed");
                    // The remove-ads offer appears only when Utils.getProbability() returns less
                    // than 0.5f, and only after showAd() has returned false.
                    if (Utils.getProbability() < 0.5f) {
                        RemoveAdDialog removeAdDialog = new RemoveAdDialog();
                        removeAdDialog.source = "share";
                        removeAdDialog.show(getSupportFragmentManager(), "RemoveAdDialog");
                    }
                } else {
                    EventTracker.getInstance().logEvent("share_ad_show");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAdManager != null) {
            Objects.requireNonNull(interstitialAdManager);
        }
    }

    /**
     * 底部播放器控制
     */
    public VoicePlayerBannerFragment bannerFragment;

    /**
     * The banner fragment is created once and reused. If it is visible, only updateView runs.
     * Otherwise it is put into the container with replace, which swaps out anything already there.
     * commitAllowingStateLoss avoids the exception a plain commit throws after state is saved, but
     * a commit made then can be lost if the activity is restored.
     */
    public void showBannerPlayer() {
        if (bannerFragment == null) {
            bannerFragment = new VoicePlayerBannerFragment();
        }
        if (bannerFragment.isVisible()) {
            bannerFragment.updateView();
        } else {
            FragmentManager manager = getSupportFragmentManager();
            if (manager == null) {
                return;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.bottom_player_layout, bannerFragment);
            transaction.commitAllowingStateLoss();
        }
    }

}

package com.dradaza.bible.ui.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.RemoveAdDialog;
import com.dradaza.bible.utils.Utils;

import com.facebook.CallbackManager;
import app.analytics.EventTracker;
import app.checkin.CheckinPointGetCloseListener;
import app.databinding.ButtonBarBinding;
import app.share.ShareDialog;
import app.bible.support.DeepLinkHelper;

import java.util.Objects;

/**
 * Invite-sharing screen. It loads an interstitial on creation and tries to show it after a
 * successful share return.
 */
public class CheckinPointGetActivity extends BaseActivity implements View.OnClickListener {

    public ButtonBarBinding binding;
    public CallbackManager shareHandler;
    public InterstitialAdManager interstitialAdManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share handler first, before the ad check. The handler stays
        // null until the invite button is tapped.
        if (shareHandler != null) {
            shareHandler.onActivityResult(requestCode, resultCode, data);
        }
        // Only a successful return for request code 4097 leads to the interstitial.
        if (resultCode == RESULT_OK && 4097 == requestCode) {
            EventTracker.getInstance().logEvent("share_ad_prepare_show");
            if (interstitialAdManager != null) {
                if (!interstitialAdManager.showAd()) {
                    // show failed
                    EventTracker.getInstance().logEvent("share_ad_show_failed");
                    if (Utils.getProbability() < 0.5f) {
                        RemoveAdDialog removeAdDialog = new RemoveAdDialog();
                        removeAdDialog.source = "share";
                        getSupportFragmentManager();
                    }
                } else {
                    EventTracker.getInstance().logEvent("share_ad_show");
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkin_point_get_layout);
        binding.headerBinding.backBtn.setOnClickListener(new CheckinPointGetCloseListener(this));
        binding.actionButton.setOnClickListener(this);
        interstitialAdManager = new InterstitialAdManager(this, "share");
        interstitialAdManager.loadAd();
        EventTracker.getInstance().logEvent("share_ad_request");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAdManager != null) {
            Objects.requireNonNull(interstitialAdManager);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_invite) {
            // Each tap creates a new handler, so only the latest share dialog receives activity
            // results.
            shareHandler = CallbackManager.Factory.create();
            ShareDialog shareDialog = new ShareDialog(shareHandler, this);
            ShareContentBean shareContentBean = new ShareContentBean();
            shareContentBean.setContent(getString(R.string.app_short_description));

            String shareLink = DeepLinkHelper.getString("account_sharing_link");
            // TextUtils.isEmpty covers both null and "". Either one falls back to the store
            // listing link.
            if (TextUtils.isEmpty(shareLink))
                shareLink = "https://play.google.com/store/apps/details?id=bible.offline.lite.kjvbible";
            shareContentBean.setFeature("account_sharing_link");
            // The link is added on its own line below the content.
            shareContentBean.setBottomText("\n" + shareLink);
            shareContentBean.setShareUrl(shareLink);
            shareDialog.shareContent = shareContentBean;
            shareDialog.show();
        }
    }
}

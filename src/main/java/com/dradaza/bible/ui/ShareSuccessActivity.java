/*
 * Shows the share-success screen through data binding and closes on the layout's back button,
 * wired to BackClickListener, or on the system back key, which returns RESULT_OK to a caller that
 * started it for a result.
 */
package com.dradaza.bible.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;

import app.analytics.RemoteConfigManager;
import app.databinding.BaseAdLayoutBinding;

public class ShareSuccessActivity extends BaseActivity {

    public BaseAdLayoutBinding binding;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RemoteConfigManager.getInstance().getShareSucNativeAdDisplayStyle();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_success_layout);
        binding.backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Set before finish so that the result reaches the calling activity.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

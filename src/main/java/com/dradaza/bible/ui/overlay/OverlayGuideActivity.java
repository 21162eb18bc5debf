/*
 * Shows a one-screen guide that sends the user to the system overlay permission settings and
 * records, through analytics events, how each showing ends. onCreate raises a persisted show count
 * and keeps it in guideCount, and every later handler reads that field to pick which event name to
 * log; only the first three showings have their own names. On Android below 7.1 the screen closes
 * at once. Tapping continue opens the permission settings for result with request code 101 and
 * stacks OverlayWindowGuideActivity over them; onActivityResult, back and skip all finish with
 * RESULT_OK.
 */
package com.dradaza.bible.ui.overlay;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.analytics.EventTracker;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.App;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;

import app.databinding.BaseThreeTextBinding;

public class OverlayGuideActivity extends BaseActivity implements View.OnClickListener {
    public BaseThreeTextBinding binding;
    /**
     * One more than the stored count, so it is 1 on the first showing; it stays 0 only before
     * onCreate runs.
     */
    public int guideCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideCount = SPUtil.getInstant().get("overlay_guide_count", 0) + 1;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_guide);

        // Cleared before the version check, so it is reset even when the screen closes at once
        // below.
        SPUtil.getInstant().save("show_over_guide", false);

        // Below API 25 the guide is skipped. The raised count is not saved on this path, so every
        // such open sees guideCount 1 and logs the low-version event again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            if (guideCount == 1) {
                EventTracker.getInstance().logEvent("Client_notification_low");
            }
            setResult(RESULT_OK);
            finish();
            return;
        }

        binding.centerText.setOnClickListener(this);
        binding.leftText.setOnClickListener(this);
        // A stored variant of 1 or 2 swaps in alternate title and body strings; any other value
        // keeps the layout's own text.
        if (SPUtil.getInstant().get("test_overlay_guide_text", 0) == 1){
            binding.rightText.setText(R.string.overlay_guide_title_1);
            binding.extraText.setText(R.string.overlay_guide_content_1);
        }else if (SPUtil.getInstant().get("test_overlay_guide_text", 0) == 2){
            binding.rightText.setText(R.string.overlay_guide_title_2);
            binding.extraText.setText(R.string.overlay_guide_content_2);
        }

        // Saved only after the version check passes. For example, a stored 2 becomes 3 here and
        // selects the third set of event names.
        SPUtil.getInstant().save("overlay_guide_count", guideCount);

        if (guideCount == 1){
            EventTracker.getInstance().logEvent("Client_notification_set_page");
        }else if (guideCount == 2){
            SPUtil.getInstant().save("OVERLAY_GUIDE_SHOW_2_DATE", TimeUtils.getTodayDate());
            EventTracker.getInstance().logEvent("Client_notification_set_page_2");
        }else if (guideCount == 3){
            EventTracker.getInstance().logEvent("Client_notification_set_page_3");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the overlay permission settings screen
        if (requestCode == 101 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (Settings.canDrawOverlays(App.context)) {
                if (guideCount == 1){
                    EventTracker.getInstance().logEvent("Client_notification_set_successfully");
                }else if (guideCount == 2){
                    EventTracker.getInstance().logEvent("Client_notification_set_successfully_2");
                }else if (guideCount == 3){
                    EventTracker.getInstance().logEvent("Client_notification_set_successfully_3");
                }

            }else {
                if (guideCount == 1){
                    EventTracker.getInstance().logEvent("Client_notification_set_failed");
                }
            }
        }
        // Reached for any request code and any permission outcome, so the caller gets RESULT_OK
        // whether or not the permission was granted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (guideCount == 1){
            EventTracker.getInstance().logEvent("Client_notification_set_skip");
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_guide_continue:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                    if (guideCount == 1){
                        EventTracker.getInstance().logEvent("Client_notification_continue");
                    }else if (guideCount == 2){
                        EventTracker.getInstance().logEvent("Client_notification_continue_2");
                    }else if (guideCount == 3){
                        EventTracker.getInstance().logEvent("Client_notification_continue_3");
                    }
                    // The package URI opens this app's own entry in the overlay settings; 101 is
                    // the request code onActivityResult checks.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    this.startActivityForResult(intent, 101);
                    // Started after the settings screen, so the transparent animated hint appears
                    // on top of it.
                    startActivity(new Intent(this, OverlayWindowGuideActivity.class));
                }else {
                    EventTracker.getInstance().logEvent("Client_notification_continue_low");
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.tv_over_guide_skip:
                // Skip shares the back path, which logs the skip event only on the first showing.
                onBackPressed();
                break;
        }
    }
}

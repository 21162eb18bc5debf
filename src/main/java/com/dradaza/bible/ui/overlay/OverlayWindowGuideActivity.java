/*
 * Shows a transparent screen with a looping hint animation; OverlayGuideActivity starts it on top
 * of the system overlay permission screen. A tap anywhere on the root layout is handled by
 * DialogCloseListener.
 */
package com.dradaza.bible.ui.overlay;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import overlay.DialogCloseListener;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;

import util.DensityUtils;

public class OverlayWindowGuideActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay_window);
        findViewById(R.id.rl_over_layout).setOnClickListener(new DialogCloseListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animations are started in onResume, so they start again each time the screen comes
        // back to the foreground.
        ImageView ivOverHand = findViewById(R.id.iv_over_hand);
        ImageView iv_over_checkbox = findViewById(R.id.iv_over_checkbox);
        // Slides the hand 23 dp to the right over one second, then restarts from its original
        // spot; a repeat count of -1 repeats forever, and the checkbox fade below loops the same
        // way.
        TranslateAnimation animation = new TranslateAnimation(0, DensityUtils.dp2px(23), 0, 0);
        animation.setDuration(1000);
        animation.setRepeatCount(-1);
        ivOverHand.startAnimation(animation);
        AlphaAnimation alpha = new AlphaAnimation(1f,0.5f);
        alpha.setDuration(1000);
        alpha.setRepeatCount(-1);
        iv_over_checkbox.startAnimation(alpha);
    }

    @Override
    public int getThemeStyle() {
        return R.style.Transparent;
    }
}

/*
 * Gives activities a shared screen with a title bar. onCreate inflates base_common_layout, sets up
 * the title bar, adds the subclass's content view to the frame and pads the content below the
 * title unless the title overlays it. Subclasses shape the screen through createContentView,
 * isTitleOverlay and showTitleBar. showLoading and showContent swap between a spinning loading
 * image and the content frame, and the toolbar colors follow Utils.getCurrentMode(), with mode 1
 * getting the light set and other modes the _dark set.
 */
package com.dradaza.bible.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.ReportIssueActivity;
import com.dradaza.bible.utils.Utils;

import app.activityresult.AgeDialogCancelListener;
import app.databinding.ImageContainerBinding;

import util.ColorUtils;
import util.DensityUtils;
import util.StatusBarUtils;

public abstract class CommonActivity extends BaseActivity {
    public static final int NO_FLAG;
    public ImageContainerBinding binding;

    static {
        NO_FLAG = 0;
    }

    public abstract View createContentView();

    public abstract boolean isTitleOverlay();

    public abstract boolean showTitleBar();

    /**
     * Only ReportIssueActivity and its subclasses count as full screen, unless a subclass
     * overrides this.
     */
    public boolean isFullScreen() {
        return this instanceof ReportIssueActivity;
    }

    public void showContent() {
        this.binding.frame.setVisibility(View.VISIBLE);
        this.binding.frameContainer.setVisibility(View.GONE);
        // Cancelling and then clearing stops the endless rotation started by showLoading.
        Animation animation = this.binding.imageView.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        this.binding.imageView.clearAnimation();
    }

    public void setupTitleBar() {
        if (!showTitleBar()) {
            this.binding.toolbar.getRoot().setVisibility(View.GONE);
            return;
        }
        if (isFullScreen()) {
            // Extend the title bar under the status bar.
            ViewGroup.LayoutParams layoutParams = this.binding.toolbar.getRoot().getLayoutParams();
            // Example: with a 72 px status bar and 56 dp = 168 px at density 3, the bar is 240 px
            // tall and its content sits 72 px down.
            int titleHeight = DensityUtils.dp2px(56.0f);
            layoutParams.height = StatusBarUtils.getStatusBarHeight() + titleHeight;
            this.binding.toolbar.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        } else {
            this.binding.toolbar.getRoot().getLayoutParams().height = DensityUtils.dp2px(56.0f);
        }
        this.binding.toolbar.getRoot().setVisibility(View.VISIBLE);
        this.binding.toolbar.backBtn.setOnClickListener(new AgeDialogCancelListener(this));
    }

    /**
     * Works only after onCreate has set binding.
     */
    public void setTitle(String str) {
        this.binding.toolbar.titleText.setText(str);
    }

    public void showLoading() {
        // INVISIBLE keeps the content frame's layout in place while the loading container covers
        // it.
        this.binding.frame.setVisibility(View.INVISIBLE);
        this.binding.frameContainer.setVisibility(View.VISIBLE);
        // Turns once around the image's centre every 2000 ms at constant speed, with repeat count
        // -1 meaning it never stops on its own; it runs until showContent cancels it.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10L);
        this.binding.imageView.setAnimation(rotateAnimation);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (isFullScreen()) {
            // Clearing FLAG_FULLSCREEN keeps the status bar visible under the extended
            // title bar.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The binding must exist before setupTitleBar runs and the content is added, because both
        // use its views.
        this.binding = DataBindingUtil.setContentView(this, R.layout.base_common_layout);
        setupTitleBar();
        View createContentView = createContentView();
        this.binding.frame.addView(createContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content frame and the loading container get the same top padding so neither starts
        // under the title bar; full screen adds the status bar height to match the taller bar.
        if (!isTitleOverlay()) {
            int dimension = (int) getResources().getDimension(R.dimen.title_layout_height);
            if (isFullScreen()) {
                dimension += StatusBarUtils.getStatusBarHeight();
            }
            this.binding.frame.setPadding(0, dimension, 0, 0);
            this.binding.frameContainer.setPadding(0, dimension, 0, 0);
        }
        // Mode 1 takes the light toolbar colors and returns early, and every other mode falls
        // through to the _dark colors.
        if (Utils.getCurrentMode() == 1) {
            this.binding.toolbar.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            this.binding.toolbar.backBtn.setImageResource(R.drawable.icon_back);
            this.binding.toolbar.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            this.binding.toolbar.rightText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            this.binding.toolbar.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            return;
        }
        this.binding.toolbar.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
        this.binding.toolbar.backBtn.setImageResource(R.drawable.icon_back_dark);
        this.binding.toolbar.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        this.binding.toolbar.rightText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        this.binding.toolbar.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
    }
}

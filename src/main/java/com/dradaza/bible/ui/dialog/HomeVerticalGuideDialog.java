/*
 * Shows a full-screen, transparent guide dialog whose image bounces upward a few times before the
 * dialog closes. 800 ms after view creation a TaskRunner is posted on the main-thread handler.
 * animateBounce counts its own calls and plays one up-and-down bounce per call; after each bounce
 * it posts another TaskRunner on the image 250 ms later. The fourth call dismisses the dialog
 * instead of animating. onDismiss stops any running bounce and puts the image back at rest.
 */
package com.dradaza.bible.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.OwnerTask;
import androidx.databinding.DataBindingUtil;

import app.analytics.EventTracker;
import app.databinding.SingleImageBinding;
import app.tasks.TaskRunner;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.ui.base.BaseDialogFragment;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;

import java.util.Objects;

import util.DensityUtils;

public class HomeVerticalGuideDialog extends BaseDialogFragment {

    public GuideHost host;
    public SingleImageBinding binding;

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread created the
     * dialog.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts animateBounce calls. It is never reset in this class, so one dialog instance bounces
     * at most three times.
     */
    public int animationCount = 0;

    public final Runnable hideRunnable = new OwnerTask(this);

    public static final int INITIAL_STATE = 0;

    @Override
    public void dismiss() {
        if (getActivity() == null || isStateSaved()) {
            return;
        }
        super.dismiss();
        // Drops hideRunnable if it is still queued on handler.
        handler.removeCallbacks(hideRunnable);
        if (host != null) {
            // host must be an OwnerlessListener, or this cast throws.
            Objects.requireNonNull((androidx.constraintlayout.core.state.OwnerlessListener) host);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_vertical_home_guide, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Guarded because binding is set only in onCreateView.
        if (binding != null) {
            Animation anim = binding.image.getAnimation();
            if (anim != null) {
                anim.cancel();
            }
            binding.image.clearAnimation();
            // Clears any horizontal offset left on the view.
            binding.image.setTranslationX(0);
            binding.image.setAnimation(null);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.home_guide_anim);
        EventTracker.getInstance().logEvent("newUserGuide");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().setOnClickListener(new OwnerClickListener(this));

        SPUtil.getInstant().save("home_guide_dialog_showed", Boolean.FALSE);

        handler.postDelayed(new TaskRunner(this), 800);
    }

    public final void animateBounce() {
        this.animationCount++;
        // The count is checked after the increment: calls 1, 2 and 3 animate, and the fourth call
        // raises the count to 4, which exceeds 3, so it dismisses instead.
        if (this.animationCount > 3) {
            dismiss();
            return;
        }
        // Moves only on the Y axis, from 0 up to 15 dp above its place; dp2px converts the 15 dp
        // to pixels for the screen density.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -DensityUtils.dp2px(15.0F));
        anim.setDuration(700);
        anim.setInterpolator(new AccelerateInterpolator());
        // One repeat in REVERSE plays the move up and then back down, so each bounce lasts 2 × 700
        // = 1400 ms.
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Skips scheduling once the fragment is detached from its activity.
                if (getActivity() == null) {
                    return;
                }
                binding.image.clearAnimation();
                binding.image.postDelayed(new TaskRunner(HomeVerticalGuideDialog.this), 250);
                LogUtils.i("onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.image.startAnimation(anim);
    }

    public interface GuideHost {}
}

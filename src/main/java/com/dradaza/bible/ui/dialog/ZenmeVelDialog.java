/*
 * Shows a dialog built on CommBaseDialog with one short item from ZenmeVelViewModel and a list of
 * underlined verse references under it. onViewCreated sets the base dialog's two buttons, gets the
 * view model if none is set, fills in the first item and applies light or dark colours according
 * to Utils.getCurrentMode. refreshContent takes the restored last item on its first call and a
 * random item after that, and it rebuilds the reference list each time. animateContent fades the
 * top layout and, when fading in, refreshes the content as the fade starts.
 */
package com.dradaza.bible.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.databinding.BaseUserItemBinding;
import app.share.ZenmeVelClickListener;
import app.share.ZenmeVelJumpListener;
import app.viewmodel.factory.AppViewModelProviders;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ZenmeVelBean;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.Utils;

import zenmevel.ZenmeVelViewModel;

import util.ColorUtils;
import util.DensityUtils;
import util.DrawableLoader;

public class ZenmeVelDialog extends CommBaseDialog {

    public static final int DEFAULT_INDEX = 0;

    public BaseUserItemBinding binding;

    public ZenmeVelViewModel viewModel;
    public ZenmeVelBean currentBean;

    @Override
    public View createContentView() {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_do_you_know_layout, null, false);
        return binding.getRoot();
    }

    public void showDialog(@NonNull FragmentManager manager) {
        super.show(manager, "ZenmeVelDialog");
    }

    /**
     * Passing true animates alpha from 0 to 1 and calls refreshContent when the animation starts,
     * so the new item appears as it fades in. Passing false animates from 1 to 0 without changing
     * the content. Each run takes 400 ms.
     */
    public final void animateContent(boolean fadeOut) {
        float startAlpha = fadeOut ? 0f : 1f;
        float endAlpha = fadeOut ? 1f : 0f;
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.topLayout, "alpha", startAlpha, endAlpha);
        oa.setDuration(400);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (fadeOut) {
                    refreshContent();
                }
            }
        });
        oa.start();
    }

    public final void refreshContent() {
        // currentBean is null only before the first refresh, so the first call restores the last
        // shown item and every later call draws a random one. viewModel must be set before this
        // runs.
        if (currentBean == null) {
            currentBean = viewModel.restoreLastContent();
        } else {
            currentBean = viewModel.randomContent();
        }
        binding.titleText.setText(currentBean.content.trim());

        // Clears the links from the previous item so repeated refreshes do not stack them.
        binding.bottomLayout.removeAllViews();
        if (currentBean.relatedVerses == null || currentBean.relatedVerses.size() == 0) {
            binding.middleLayout.setVisibility(View.GONE);
        } else {
            binding.middleLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < currentBean.relatedVerses.size(); i++) {
                OneDay item = currentBean.relatedVerses.get(i);
                // The chapter id is cast to int for the jump listener.
                int chapterId = (int) item.getChapter_id();
                String chapter = item.getChapter();
                int space = item.getSpace();
                int from = NumberUtils.String2Int(item.getFrom());
                int to = NumberUtils.String2Int(item.getTo());
                String jumpTxt;
                // Label by case, for chapter "John" and space 3: from 16 and to 18 give "John
                // 3:16-18", and from 18 and to 16 are swapped to the same label. From 16 with to
                // 0, or from equal to to, gives "John 3:16"; from 0 gives "John 3"; space 0 or
                // less gives just "John".
                if (space <= 0) {
                    jumpTxt = chapter;
                } else if (from > 0 && to > 0 && from < to) {
                    jumpTxt = chapter + " " + space + ":" + from + "-" + to;
                } else if (to > 0 && from > to) {
                    jumpTxt = chapter + " " + space + ":" + to + "-" + from;
                } else if (from > 0) {
                    jumpTxt = chapter + " " + space + ":" + from;
                } else {
                    jumpTxt = chapter + " " + space;
                }
                SpannableString SS = new SpannableString(jumpTxt);
                SS.setSpan(new UnderlineSpan(), 0, jumpTxt.length(), 0);
                TextView TV = new TextView(getContext());
                if (Utils.getCurrentMode() == 1) {
                    TV.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                } else {
                    TV.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                }
                TV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                TV.setText(SS);
                // The listener receives from and to as parsed, not in the swapped order used for
                // the label.
                TV.setOnClickListener(new ZenmeVelJumpListener(this, chapterId, chapter, space, from, to));
                binding.bottomLayout.addView(TV);

                // 添加间隔
                if (i < currentBean.relatedVerses.size() - 1) {
                    View spaceView = new View(getContext());
                    binding.bottomLayout.addView(spaceView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(5.0F));
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base dialog's button fields are filled before super.onViewCreated, so they are
        // already set when it runs.
        secondButtonListener = new ZenmeVelClickListener(this, 0);
        secondButtonResId = R.string.global_share;

        firstButtonListener = new OwnerClickListener(this);
        firstButtonResId = R.string.close_text;

        super.onViewCreated(view, savedInstanceState);
        
        // Fetched only when none was set beforehand; refreshContent below needs it.
        if (viewModel == null) {
            viewModel = AppViewModelProviders.forActivity(getActivity()).get(ZenmeVelViewModel.class);
        }
        binding.nameText.setText(getString(R.string.do_you_know_title));

        refreshContent();
        binding.iconImage.setOnClickListener(new ZenmeVelClickListener(this, 1));

        Drawable image = DrawableLoader.getDrawable(R.drawable.icon_share_small_yellow);
        // setCompoundDrawables draws the drawable at its bounds, so a 16 dp square is set here
        // first.
        image.setBounds(0, 0, DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F));
        // super.binding is the base dialog's binding, hidden by this class's own binding field.
        super.binding.cancelButton.setCompoundDrawables(image, null, null, null);
        super.binding.cancelButton.setTextColor(ColorUtils.getColor(R.color.color_d2b59a));
        super.binding.confirmButton.setTextColor(ColorUtils.getColor(R.color.color_d2b59a));

        // Mode 1 uses the high-emphasis colours and the black refresh icon; any other mode uses
        // the dark variants and the white icon.
        if (Utils.getCurrentMode() == 1) {
            binding.nameText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.summaryText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.iconImage.setImageResource(R.drawable.ic_devotion_refresh_black);
        } else {
            binding.nameText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.summaryText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.iconImage.setImageResource(R.drawable.ic_devotion_refresh_white);
        }
    }
}

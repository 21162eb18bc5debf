/*
 * Lets the user pick a reading speed from four fixed steps using a seek bar in a full-height
 * bottom sheet. The window and sheet are set up the same way as in the playing list dialog.
 * onViewCreated finds the step that matches VoicePlayer's current speed and uses its index as the
 * seek bar progress. It then hands this fragment to PlayingSpeedSeekBarListener to react to
 * changes. updateSpeedLabel writes the caption for an index. The colours depend on
 * Utils.getCurrentMode: mode 1 uses the light resources and any other value uses the dark ones.
 */
package com.dradaza.bible.ui.voice;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import overlay.DialogCloseListener;

import bible.offline.lite.kjvbible.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradaza.bible.utils.Utils;

import app.databinding.SeekBarBinding;

import app.read.ActionRunnable;

import app.voice.listeners.PlayingSpeedSeekBarListener;

import util.ColorUtils;
import util.DrawableLoader;

import app.community.handlers.ViewPostRunnable;

import com.dradaza.bible.voice.VoicePlayer;

public class PlayingSpeedSetDialog extends BottomSheetDialogFragment {

    public SeekBarBinding binding;
    /**
     * Each entry's index is the seek bar progress that selects it. Progress 0 through 3 map to
     * 0.6x, 0.8x, 1.0x and 1.2x, so any index used with this array must stay within 0..3.
     */
    public static float[] speedOptions = new float[]{0.6f, 0.8f, 1.0f, 1.2f};

    /**
     * Returns quietly if the fragment is already added; otherwise shows under the tag
     * "PlayingSpeedSetDialog".
     */
    public void showIfNotAdded(@NonNull FragmentManager manager) {
        if (isAdded()) {
            return;
        }
        super.show(manager, "PlayingSpeedSetDialog");
    }

    @Override
    public int getTheme() {
        return R.style.full_dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.BOTTOM;
        wlp.windowAnimations = R.style.pop_animation_bottom_up;
        getDialog().getWindow().setAttributes(wlp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_voice_speed_layout, container, true);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            d.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View view = getView();
        // The post happens only when a view exists, so a fragment without a view skips the
        // deferred runnable.
        if(view != null) {
            view.post(new ViewPostRunnable(view,1));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.valueText.setText(R.string.Listen_reading_speed);
        binding.icon.setOnClickListener(new DialogCloseListener(this));

        // The whole speed setup, including the seek bar listener, is skipped when the fragment has
        // no context.
        if (getContext() != null) {
            // Index 2 (1.0f) is the fallback when the player's speed matches no option. For
            // example, a speed of 1.5f matches nothing, so the seek bar sits at 2 and the label
            // reads "1.0x".
            int currentIndex = 2;
            for (int i = 0; i < speedOptions.length; i++) {
                // This is exact float equality, so only a speed bit-for-bit equal to an entry
                // counts as a match. The entries are distinct, so at most one index can match.
                if (VoicePlayer.getSpeed() == speedOptions[i]) {
                    currentIndex = i;
                }
            }
            binding.seekBar.setProgress(currentIndex);
            updateSpeedLabel(currentIndex);
            binding.seekBar.setOnSeekBarChangeListener(new PlayingSpeedSeekBarListener(this));
        }

        // Mode 1 selects the light palette and drawables; every other mode value falls to the dark
        // set below.
        if (Utils.getCurrentMode() == 1) {
            binding.container.setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.icon.setImageResource(R.drawable.icon_close_black);
            binding.valueText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.seekBar.setProgressDrawable(DrawableLoader.getDrawable(R.drawable.layer_light_bg));
            binding.seekBar.setThumb(DrawableLoader.getDrawable(R.drawable.shape_circle_light));
            binding.caption.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            binding.container.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.icon.setImageResource(R.drawable.icon_close_white);
            binding.valueText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            binding.seekBar.setProgressDrawable(DrawableLoader.getDrawable(R.drawable.layer_moo_bg));
            binding.seekBar.setThumb(DrawableLoader.getDrawable(R.drawable.shape_circle_moom));
            binding.caption.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }

    }

    /**
     * index must be 0..3 or the array access throws. The label is the float's string form plus
     * "x": index 0 gives "0.6x" and index 2 gives "1.0x". After the text is set, an ActionRunnable
     * holding this fragment is posted on the caption's queue.
     */
    public final void updateSpeedLabel(int index) {
        binding.caption.setText(speedOptions[index] + "x");
        binding.caption.post(new ActionRunnable(this));
    }

    public SeekBar.OnSeekBarChangeListener seekBarListener;

}

/*
 * Abstract base for confirm-style dialogs. It draws a transparent full-screen window, inflates a
 * shared frame with confirm and cancel buttons, and centres the subclass's `createContentView`
 * result vertically inside it. Button text resources, cancel text, click listeners and cancel
 * visibility come from public fields, which must be set before the view is created because
 * `onViewCreated` reads them once. The background and cancel text colour follow
 * `Utils.getCurrentMode`. `show` is ignored once the fragment manager has saved its state.
 */
package com.dradaza.bible.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.utils.Utils;

import app.databinding.ConfirmDialogBinding2;

import util.ColorUtils;

public abstract class CommBaseDialog extends DialogFragment{

    public ConfirmDialogBinding2 binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_comm_base_layout,
                null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View contentView = createContentView();
        // A null content view leaves only the frame and its buttons.
        if(contentView != null){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            binding.contentLayout.addView(contentView, layoutParams);
        }
        // Zero means no resource was set, so the layout's own text stays.
        if(firstButtonResId != 0){
            binding.confirmButton.setText(firstButtonResId);
        }
        if(!TextUtils.isEmpty(null)){
            binding.confirmButton.setText(null);
        }
        // A null listener leaves the button with no click handler.
        binding.confirmButton.setOnClickListener(firstButtonListener);

        if(secondButtonResId != 0){
            binding.cancelButton.setText(secondButtonResId);
        }
        // Applied after the resource id, so explicit text overrides `secondButtonResId` when both
        // are set.
        if(!TextUtils.isEmpty(secondButtonText)){
            binding.cancelButton.setText(secondButtonText);
        }
        binding.cancelButton.setOnClickListener(secondButtonListener);
        binding.cancelButton.setVisibility(showSecondButton?View.VISIBLE:View.GONE);
        // Mode 1 selects the day background and text colour; every other value selects night.
        if(Utils.getCurrentMode() == 1){
            binding.dialogContentLayout.setBackgroundResource(R.drawable.bg_day_dialog);
            binding.cancelButton.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        }
        else {
            binding.dialogContentLayout.setBackgroundResource(R.drawable.bg_night_dialog);
            binding.cancelButton.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }
    @StringRes
    public int firstButtonResId;

    @StringRes
    public int secondButtonResId;

    public String secondButtonText;

    public View.OnClickListener firstButtonListener;

    public View.OnClickListener secondButtonListener;

    /**
     * Defaults to showing the cancel button; set it to false to hide it with GONE.
     */
    public boolean showSecondButton = true;

    public  @Nullable abstract View createContentView();

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Showing commits a fragment transaction, which throws `IllegalStateException` after state
        // has been saved, so the request is dropped instead.
        if(manager != null && !manager.isStateSaved()){
            super.show(manager, tag);
        }
    }
}

/*
 * Shows a full-screen message card that cannot be cancelled and closes only through its own click
 * handler. The caller sets the message, or sets showWelcome directly, before calling showDialog.
 * onViewCreated reads both values once, so later changes are not shown.
 */
package com.dradaza.bible.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import app.databinding.CommentItemBinding;

public class QuizSkipCouponDialog extends DialogFragment implements View.OnClickListener {
    public CommentItemBinding couponBinding;
    /**
     * When true, the footer shows the welcome text; setMessage resets it to false.
     */
    public boolean showWelcome = false;
    public String message = "";

    public void setMessage(String message) {
        this.showWelcome = false;
        this.message = message;
    }

    public void showDialog(FragmentManager manager) {
        // Set before show, so back presses and outside taps do not dismiss the dialog; onClick is
        // the only way out here.
        setCancelable(false);
        super.show(manager, "QuizSkipCouponDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onClick(View v) {
        // The close id and the confirm id both just dismiss, and any other id does nothing.
        if (v.getId() == R.id.close_btn) {
            dismiss();
        } else if (v.getId() == R.id.confirm_btn) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        couponBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_quiz_skip_coupon_layout, container, false);
        return couponBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the icon and the title get this listener, so their ids decide which branch onClick
        // takes.
        couponBinding.icon.setOnClickListener(this);
        couponBinding.titleText.setOnClickListener(this);
        // The footer is hidden first and is shown, with the welcome text, only when showWelcome is
        // set.
        couponBinding.footerText.setVisibility(View.GONE);
        if (showWelcome) {
            couponBinding.footerText.setVisibility(View.VISIBLE);
            couponBinding.footerText.setText(R.string.quiz_pass_welcome);
        }
        couponBinding.dateText.setText(message);
    }
}

/*
 * Shows the terms and privacy notice as a full-screen dialog that slides up from the bottom; its
 * message text links to two web pages. onViewCreated finds the two link phrases in the message and
 * makes each one a clickable span that opens WebViewActivity with a page address and a title. It
 * also sends taps on the third text to AgeDialogCancelListener. onStart adds extra window handling
 * only when the host is LaunchActivity, hiding the navigation bar there.
 */
package com.dradaza.bible.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import app.activityresult.AgeDialogCancelListener;
import app.databinding.BaseThreeLabelBinding;
import app.share.PrivacyFullScreenUiListener;

import com.dradaza.bible.ui.WebViewActivity;
import com.dradaza.bible.ui.splash.LaunchActivity;

import util.ColorUtils;

public class PrivacyPolicyDialog extends DialogFragment {
    public PrivacyPolicyListener listener;
    public BaseThreeLabelBinding policyBinding;

    public void showDialog(@NonNull FragmentManager manager) {
        super.show(manager, "PrivacyPolicyDialog");
    }

    /**
     * Returns false before the dialog exists, after it has been destroyed, and while it exists but
     * is not showing.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.pop_animation_bottom_up);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        policyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_privacy_policy_layout_a, null, false);
        return policyBinding.getRoot();
    }

    @Override
    public void onStart() {
        // Before super.onStart shows the dialog, the window is made not focusable, so it appears
        // without taking focus. This is done only under LaunchActivity.
        if (getDialog() != null && getActivity() != null && getActivity() instanceof LaunchActivity) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }

        super.onStart();

        // After the dialog is shown, the navigation bar is hidden and PrivacyFullScreenUiListener
        // receives the window so it can react to later visibility changes. Only then is focus
        // allowed again, by clearing the flag.
        if (getDialog() != null && getActivity() != null && getActivity() instanceof LaunchActivity) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                window.getDecorView().setOnSystemUiVisibilityChangeListener(new PrivacyFullScreenUiListener(this, window));
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String text = getResources().getString(R.string.ts_pp_dialog_message);
        final String termsOfService = getResources().getString(R.string.terms_of_service);
        final String privacyPolicy = getResources().getString(R.string.privacy_policy);

        SpannableString spanString = new SpannableString(text);

        // Both strings are lowercased so the match ignores case, and the index found is then
        // applied to the original text. For example, "Read our Terms of Service" searched for
        // "terms of service" gives 9, so the span covers 9 to 25. Only the first occurrence is
        // linked.
        int termsServiceIdx = text.toLowerCase().indexOf(termsOfService.toLowerCase());
        int privacyPolicyIdx = text.toLowerCase().indexOf(privacyPolicy.toLowerCase());

        // A phrase that is not found gives -1 and stays plain text. Each link is added on its own,
        // so one can appear without the other.
        if (termsServiceIdx >= 0) {
            ClickableSpan termsServiceSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", "https://www.appsite.example/termsofservice.html");
                    intent.putExtra("title", termsOfService);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link in color_2d9cdb, underlined, in place of the default link
                    // look.
                    ds.setColor(ColorUtils.getColor(R.color.color_2d9cdb));
                    ds.setUnderlineText(true);
                }
            };

            spanString.setSpan(termsServiceSpan, termsServiceIdx, termsServiceIdx + termsOfService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (privacyPolicyIdx >= 0) {
            ClickableSpan privacyPolicySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", "https://www.appsite.example/privacypolicy.html");
                    intent.putExtra("title", privacyPolicy);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ColorUtils.getColor(R.color.color_2d9cdb));
                    ds.setUnderlineText(true);
                }
            };

            spanString.setSpan(privacyPolicySpan, privacyPolicyIdx, privacyPolicyIdx + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        policyBinding.secondText.setText(R.string.privacypolicy_title);
        policyBinding.firstText.setTextIsSelectable(true);
        // LinkMovementMethod is what makes the clickable spans respond to taps; without it, the
        // text only shows their styling.
        policyBinding.firstText.setMovementMethod(LinkMovementMethod.getInstance());
        policyBinding.firstText.setText(spanString);

        // A tap on the third text goes to AgeDialogCancelListener, which is given this dialog.
        policyBinding.thirdText.setOnClickListener(new AgeDialogCancelListener(this));
    }

    /**
     * Type of the listener field; it declares a single agree callback.
     */
    public interface PrivacyPolicyListener {
        void onPrivacyPolicyAgree();
    }
}

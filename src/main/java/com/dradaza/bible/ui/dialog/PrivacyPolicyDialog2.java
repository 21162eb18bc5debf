/*
 * Shows a full-screen consent dialog with a checkbox, whose message links to the terms and privacy
 * pages. onViewCreated builds the clickable spans, then hands title, frame, checkbox and label
 * events to separate listener classes, passing this dialog so they can act on it.
 * PrivacyPolicyClickListener is used twice, and the two uses are told apart by its 0 or 1
 * argument.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import bible.offline.lite.kjvbible.R;

import app.activityresult.AgeDialogCancelListener;
import app.databinding.CheckableItemBinding;
import app.share.PrivacyCheckListener;
import app.share.PrivacyPolicyClickListener;

import com.dradaza.bible.ui.WebViewActivity;

public class PrivacyPolicyDialog2 extends DialogFragment {
    public CheckableItemBinding policyBinding2;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The background and the size are set under the same null checks, so a missing dialog or
        // window skips both without error.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        policyBinding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_privacy_policy_layout2, null, false);
        return policyBinding2.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String text = getResources().getString(R.string.gdpr_start1);
        final String termsOfService = getResources().getString(R.string.terms_of_service);
        final String privacyPolicy = getResources().getString(R.string.privacy_policy);

        SpannableString spanString = new SpannableString(text);

        int termsServiceIdx = text.toLowerCase().indexOf(termsOfService.toLowerCase());
        int privacyPolicyIdx = text.toLowerCase().indexOf(privacyPolicy.toLowerCase());

        // Links are made only when both phrases are found. If either one is missing, the text
        // shows plain, with neither span and no link movement method.
        if (termsServiceIdx >= 0 && privacyPolicyIdx >= 0) {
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
                    // Only the underline is set, so the link keeps the paint's current text
                    // colour.
                    ds.setUnderlineText(true);
                }
            };

            spanString.setSpan(termsServiceSpan, termsServiceIdx, termsServiceIdx + termsOfService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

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
                    ds.setUnderlineText(true);
                }
            };

            spanString.setSpan(privacyPolicySpan, privacyPolicyIdx, privacyPolicyIdx + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Selectable text together with LinkMovementMethod lets taps reach the spans.
            policyBinding2.detailText.setTextIsSelectable(true);
            policyBinding2.detailText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        policyBinding2.detailText.setText(spanString);
        // The second argument lets the shared listener tell the title tap (0) from the frame tap
        // (1).
        policyBinding2.titleText.setOnClickListener(new PrivacyPolicyClickListener(this, 0));
        // Checkbox state changes go to PrivacyCheckListener, which is given this dialog.
        policyBinding2.policyCheckBox.setOnCheckedChangeListener(new PrivacyCheckListener(this));
        policyBinding2.frame.setOnClickListener(new PrivacyPolicyClickListener(this, 1));
        policyBinding2.labelText.setOnClickListener(new AgeDialogCancelListener(this));
    }
}

/*
 * Shows an about screen whose buttons and contact line are wired in onCreate, with every button
 * tap routed through one onClick switch on the view id. The back button closes the screen, three
 * buttons open WebViewActivity with a page address and a title, and the account-closing button and
 * the address inside the contact text both start a mail composer through a chooser. onCreate also
 * picks images, text colors and button backgrounds from the current display mode.
 */
package com.dradaza.bible.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;
import app.databinding.AboutUsBinding;
import util.ColorUtils;

import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.Utils;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before any listener is registered; all view access in this class goes
     * through it.
     */
    public AboutUsBinding binding;

    /**
     * Matches the tapped view's id against the five views registered in onCreate; any other id
     * does nothing.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.term_policy_btn) {
            // Each policy button passes WebViewActivity the extras "url" and "title"; the title is
            // resolved from resources here, so the web screen receives display text rather than a
            // resource id.
            Intent intent = new Intent(currentActivity, WebViewActivity.class);
            intent.putExtra("url", "https://www.app.example/termsofservice.html");
            intent.putExtra("title", getString(R.string.terms_of_service));
            startActivity(intent);
        } else if (view.getId() == R.id.privacy_policy_btn) {
            Intent intent = new Intent(currentActivity, WebViewActivity.class);
            intent.putExtra("url", "https://www.app.example/privacypolicy.html");
            intent.putExtra("title", getString(R.string.privacy_policy));
            startActivity(intent);
        } else if (view.getId() == R.id.content_policy_btn) {
            Intent intent = new Intent(currentActivity, WebViewActivity.class);
            intent.putExtra("url", "https://cdn.app.example/ugc/en.html");
            intent.putExtra("title", getString(R.string.content_policy));
            startActivity(intent);
        } else if (view.getId() == R.id.close_account_btn) {
            Uri uri = Uri.parse("mailto:contact@app.example");
            // ACTION_SENDTO with a mailto URI offers only apps that handle sending to an address.
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            // Starting the activity can throw; the error is printed and the screen stays open.
            try {
                startActivity(Intent.createChooser(intent, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and assigns binding; everything below reads views through it, so
        // this must come first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us_layout);
        binding.backBtn.setOnClickListener(this);
        binding.termPolicyBtn.setOnClickListener(this);
        binding.privacyPolicyBtn.setOnClickListener(this);
        binding.contentPolicyBtn.setOnClickListener(this);
        binding.closeAccountBtn.setOnClickListener(this);

        // The address is placed through the string's format slot and then searched for, so the
        // clickable range lands on the address wherever a translation puts it.
        String contactText = String.format(getString(R.string.contactinfo), "contact@app.example");
        SpannableString spannableString = new SpannableString(contactText);
        int indexOfEmail = contactText.indexOf("contact@app.example");
        // If the formatted text lacks the address, indexOf returns -1, no span is added and the
        // text shows plain.
        if (indexOfEmail >= 0) {
            // The span covers from indexOfEmail up to indexOfEmail plus the address length;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse("mailto:contact@app.example");
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    try {
                        AboutUsActivity.this.startActivity(Intent.createChooser(intent, ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            }, indexOfEmail, indexOfEmail + "contact@app.example".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.contactInfo.setTextIsSelectable(true);
        // Set after setTextIsSelectable, which installs its own movement method;
        // LinkMovementMethod must be the last one set for the ClickableSpan to receive taps.
        binding.contactInfo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.contactInfo.setText(spannableString);

        // Mode 1 gets the light background, icon_back and color_675860 text on
        // img_login_button_bg; any other mode gets the dark images with white text on bg_back.
        if (Utils.getCurrentMode() == 1) {
            binding.bgImage.setImageResource(R.drawable.img_new_home_bg);
            binding.backBtn.setImageResource(R.drawable.icon_back);
            binding.appNameText.setTextColor(ColorUtils.getColor(R.color.color_675860));
            binding.termPolicyBtn.setTextColor(ColorUtils.getColor(R.color.color_675860));
            binding.privacyPolicyBtn.setTextColor(ColorUtils.getColor(R.color.color_675860));
            binding.contentPolicyBtn.setTextColor(ColorUtils.getColor(R.color.color_675860));
            binding.closeAccountBtn.setTextColor(ColorUtils.getColor(R.color.color_675860));
            binding.termPolicyBtn.setBackgroundResource(R.drawable.img_login_button_bg);
            binding.privacyPolicyBtn.setBackgroundResource(R.drawable.img_login_button_bg);
            binding.contentPolicyBtn.setBackgroundResource(R.drawable.img_login_button_bg);
            binding.closeAccountBtn.setBackgroundResource(R.drawable.img_login_button_bg);
        } else {
            binding.bgImage.setImageResource(R.drawable.img_new_home_dark_bg);
            binding.backBtn.setImageResource(R.drawable.icon_back_dark);
            binding.appNameText.setTextColor(ColorUtils.getColor(R.color.color_white));
            binding.termPolicyBtn.setTextColor(ColorUtils.getColor(R.color.color_white));
            binding.privacyPolicyBtn.setTextColor(ColorUtils.getColor(R.color.color_white));
            binding.contentPolicyBtn.setTextColor(ColorUtils.getColor(R.color.color_white));
            binding.closeAccountBtn.setTextColor(ColorUtils.getColor(R.color.color_white));
            binding.termPolicyBtn.setBackgroundResource(R.drawable.bg_back);
            binding.privacyPolicyBtn.setBackgroundResource(R.drawable.bg_back);
            binding.contentPolicyBtn.setBackgroundResource(R.drawable.bg_back);
            binding.closeAccountBtn.setBackgroundResource(R.drawable.bg_back);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Entry screen for signing up or logging in, where each sign-in choice opens the Google, Facebook,
 * email or login screen only once the terms checkbox is ticked, and otherwise shakes the terms
 * area. onCreate binds the layout, routes clicks of its views to onClick, pushes the icon below
 * the status bar and turns the terms, privacy and content policy phrases inside the sign-up
 * sentence into spans. onResume closes the screen as soon as a session is logged in, so a
 * successful login started from here also returns past it.
 */
package com.dradaza.bible.ui.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import overlay.DialogCloseListener;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;
import app.activityresult.AgeDialogCancelListener;
import app.bible.support.UserSession;
import app.databinding.ItemCheckableBinding;
import account.ui.PrivacySpan;
import account.ui.TermsSpan;
import account.ui.UgcSpan;
import util.DensityUtils;
import util.StatusBarUtils;

import com.dradaza.bible.ui.base.BaseActivity;

public class RegisterGuiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Binding for activity_registergui_layout, assigned in onCreate; every click branch and the
     * shake animation read views through it, so it must be set before any of them run.
     */
    public ItemCheckableBinding binding;

    // Shakes the terms area when the user has not accepted the terms yet
    public final void shakeTermsLayout() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
        // Overrides whatever duration the shake_anim resource declares, so each shake lasts half a
        // second.
        shake.setDuration(500L);
        this.binding.actionLayout.startAnimation(shake);
    }

    @Override
    public void onClick(View view) {
        // Branches are chosen by view id; every branch except back first requires the terms
        // checkbox and returns right after the shake, so no screen opens and no event is logged.
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.ll_login_google) {
            if (!this.binding.checkBox.isChecked()) {
                shakeTermsLayout();
                return;
            }
            // The extras tell ThirdLoginActivity which provider flow to start and that the user
            // came from login, which makes it log login_Failed on failure.
            Intent intent = new Intent(this, ThirdLoginActivity.class);
            intent.putExtra("loginType", "google");
            intent.putExtra("from", "login");
            startActivity(intent);
            EventTracker.getInstance().logEventFrom("account_users_logIn", "google");
        } else if (view.getId() == R.id.ll_login_facebook) {
            if (!this.binding.checkBox.isChecked()) {
                shakeTermsLayout();
                return;
            }
            Intent intent2 = new Intent(this, ThirdLoginActivity.class);
            intent2.putExtra("loginType", "facebook");
            intent2.putExtra("from", "login");
            startActivity(intent2);
            EventTracker.getInstance().logEventFrom("account_users_logIn", "facebook");
        } else if (view.getId() == R.id.ll_Login_email) {
            if (!this.binding.checkBox.isChecked()) {
                shakeTermsLayout();
                return;
            }
            // Email sign-in goes straight to RegisterActivity, with no provider extras.
            startActivity(new Intent(this, RegisterActivity.class));
            EventTracker.getInstance().logEventFrom("account_users_logIn", "email");
        } else if (view.getId() == R.id.enter_btn) {
            if (!this.binding.checkBox.isChecked()) {
                shakeTermsLayout();
                return;
            }
            // Unlike the provider branches, this one logs no analytics event.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Leave full-screen mode
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setContentView both inflates the layout and returns its binding, which is stored before
        // any listener is attached below.
        ItemCheckableBinding itemCheckableBinding = DataBindingUtil.setContentView(this, R.layout.activity_registergui_layout);
        this.binding = itemCheckableBinding;
        itemCheckableBinding.iconView.setOnClickListener(this);
        this.binding.topLayout.setOnClickListener(this);
        this.binding.middleLayout.setOnClickListener(this);
        this.binding.bottomLayout.setOnClickListener(this);
        this.binding.titleView.setOnClickListener(this);
        // setFlags replaces the whole flag set rather than
        // adding to it.
        this.binding.titleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.iconView.getLayoutParams();
        // Icon top margin is 15 dp converted to pixels plus the status bar height; for example 45
        // px at a 3x density plus a 72 px bar gives 117 px.
        layoutParams.topMargin = DensityUtils.dp2px(15.0f) + StatusBarUtils.getStatusBarHeight();
        String string = getResources().getString(R.string.my_signup_terms);
        String string2 = getResources().getString(R.string.terms_of_service);
        String string3 = getResources().getString(R.string.privacy_policy);
        String string4 = getResources().getString(R.string.content_policy);
        SpannableString spannableString = new SpannableString(string);
        // Phrases are found case-insensitively by lowercasing both strings; a phrase missing from
        // the sentence yields -1 and its span is skipped.
        int indexOf = string.toLowerCase().indexOf(string2.toLowerCase());
        int indexOf2 = string.toLowerCase().indexOf(string3.toLowerCase());
        int indexOf3 = string.toLowerCase().indexOf(string4.toLowerCase());
        if (indexOf >= 0) {
            // The span covers the match start up to start plus phrase length, so a match at 30 of
            // a 16-character phrase spans 30 to 46; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            // so text inserted at either edge is not included.
            spannableString.setSpan(new TermsSpan(this, string2), indexOf, string2.length() + indexOf, 33);
        }
        if (indexOf2 >= 0) {
            spannableString.setSpan(new PrivacySpan(this, string3), indexOf2, string3.length() + indexOf2, 33);
        }
        if (indexOf3 >= 0) {
            spannableString.setSpan(new UgcSpan(this, string4), indexOf3, string4.length() + indexOf3, 33);
        }
        this.binding.actionText.setTextIsSelectable(true);
        // LinkMovementMethod is what routes taps inside the text to clickable spans, so the policy
        // spans respond to taps only with it set.
        this.binding.actionText.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.actionText.setText(spannableString);
        this.binding.frameContainer.setOnClickListener(new DialogCloseListener(this));
        this.binding.actionText.setOnClickListener(new AgeDialogCancelListener(this));
        // Both open events are logged on every creation of this screen, including a recreation.
        EventTracker.getInstance().logEvent("Register_Open");
        EventTracker.getInstance().logEvent("login_Open");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from a login screen that succeeded finishes this
        // one as well.
        if (UserSession.getInstance().isLoggedIn()) {
            finish();
        }
    }
}

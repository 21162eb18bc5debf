/*
 * Shows a full-screen remove-ads subscription page with tappable privacy-policy and terms spans.
 * Opened with source "home" or "my", it shows a back button. With any other source, including
 * null, it hides that button and runs a background countdown. The countdown posts a UI runnable
 * each second, a show runnable at 4 and a final runnable once it ends. The purchase button sends
 * signed-out users to registration and otherwise launches the subscription through
 * RemoveAdBilling, whose connection is ended on dismiss.
 */
package com.dradaza.bible.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.TaskService;

import app.databinding.ProvisionBinding;

import app.bible.support.BillingManager;
import app.bible.support.RemoveAdBilling;
import app.bible.support.UserSession;

import app.share.DialogTouchListener;
import app.share.RemoveAdClickListener;
import app.share.PrivacyPolicySpan;
import app.share.TermsOfServiceSpan;
import app.share.CountdownTextRunnable;
import app.share.ShowViewRunnable;
import app.share.CountdownLabelRunnable;
import app.share.DismissRunnable;

public class RemoveAdDialog extends DialogFragment implements View.OnClickListener {
    public ProvisionBinding binding;
    public boolean canAutoClose = true;
    /**
     * Must be set before onViewCreated; "home" and "my" skip the countdown.
     */
    public String source;

    public int countdownSeconds = 6;

    /**
     * Created in onViewCreated with the host cast to BaseActivity, so the host must be one; it
     * stays null until then, which onDismiss checks.
     */
    public RemoveAdBilling subscriptionManager;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_white)));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getTheme() {
        return R.style.full_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_remove_ad_layout, container, true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding.backButton.setOnClickListener(new RemoveAdClickListener(RemoveAdDialog.this));
        this.binding.removeAdButton.setOnClickListener(this);

        String string = getResources().getString(R.string.subscription_remove_ad_description);
        String desc = getResources().getString(R.string.subscription_membership_privacy_policy);
        String desc2 = getResources().getString(R.string.subscription_membership_term_of_service);
        SpannableString spannableString = new SpannableString(string);

        // indexOf returns -1 when a link phrase is absent from the description, and its span is
        // then skipped; each span covers start to start plus the phrase length.
        int startIndex = string.indexOf(desc);
        int endIndex = string.indexOf(desc2);

        if(startIndex>= 0 ) {
            spannableString.setSpan(new PrivacyPolicySpan(RemoveAdDialog.this, desc), startIndex, desc.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if(endIndex>=0){
            spannableString.setSpan(new TermsOfServiceSpan(RemoveAdDialog.this), endIndex, desc2.length() + endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        this.binding.provisionView.setTextIsSelectable(true);
        // Lets the spans in the text receive taps.
        this.binding.provisionView.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.provisionView.setText(spannableString);

        subscriptionManager = new RemoveAdBilling((BaseActivity) getActivity());

        // The constant comes first in equals, so a null source falls through to the countdown
        // branch.
        if ("home".equals(this.source) || "my".equals(this.source)) {
            this.binding.backButton.setVisibility(View.VISIBLE);
            this.binding.countdownText.setVisibility(View.INVISIBLE);
        } else {
            this.binding.countdownText.setVisibility(View.VISIBLE);
            this.binding.backButton.setVisibility(View.INVISIBLE);
            TaskService.getInstance().doBackTask(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    countdownSeconds = 6;
                    TaskService.getInstance().runInMainThread(new CountdownTextRunnable(RemoveAdDialog.this));
                    // Counts 6, 5, then 4 (show posted), down to 0, then the loop exits; it also
                    // exits early if the fragment is detached.
                    while (countdownSeconds >= 1 && getActivity() != null) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        countdownSeconds--;
                        if (countdownSeconds == 4) {
                            TaskService.getInstance().runInMainThread(new ShowViewRunnable(RemoveAdDialog.this));
                        }
                        TaskService.getInstance().runInMainThread(new CountdownLabelRunnable(RemoveAdDialog.this));
                    }
                    TaskService.getInstance().runInMainThread(new DismissRunnable(RemoveAdDialog.this));
                }
            });
        }
        // Set for every source, so touches reach DialogTouchListener even when no countdown runs.
        binding.scrollView.setOnTouchListener(new DialogTouchListener(RemoveAdDialog.this));
    }

    @Override
    public void onClick(View v) {
        this.canAutoClose = false;
        if (v.getId() == R.id.remove_ad_btn) {
            // A signed-out user is sent to registration and no purchase starts; they must tap
            // again after signing in.
            boolean logined = UserSession.getInstance().isLoggedIn();

            if (!logined) {
                RemoveAdDialog.this.startActivity(new Intent(RemoveAdDialog.this.getActivity(), RegisterGuiActivity.class));
            }

            if (!logined) {
                return;
            }
            // Subscription type "subs" with the SKU_0_99 product id. Success dismisses the dialog
            // and swallows any exception from that, such as one raised after state is saved;
            // failure leaves the dialog open.
            subscriptionManager.launchPurchase(BillingManager.SKU_0_99.productId, "subs", new RemoveAdBilling.PurchaseCallback() {
                @Override
                public void onSuccess() {
                    try {
                        RemoveAdDialog.this.dismiss();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure() {
                }
            });
        }
        canAutoClose= false;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null when dismissed before onViewCreated created the billing helper.
        if (subscriptionManager != null) {
            subscriptionManager.endConnection();
        }
    }

}

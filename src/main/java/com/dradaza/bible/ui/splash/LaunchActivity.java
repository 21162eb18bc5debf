/*
 * Starts reading any Firebase dynamic link as soon as it is created. It then either starts the
 * launch at once or waits behind the privacy dialog, whose TaskDispatcher listener is given this
 * activity. startLaunch records first-use and open-count data and registers this activity with the
 * app-open ad manager. Several paths can lead to navigateToMain, and hasNavigated lets only the
 * first one through. The hand-off passes the launch intent's extras and the link-derived fields to
 * MainActivity and then finishes this screen.
 */
package com.dradaza.bible.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.PrivacyPolicyDialog;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;

import app.ads2.AppOpenAdManager;
import app.bible.support.DeepLinkHelper;
import app.bible.support.DynamicLinkSuccessListener;
import app.callbacks.TaskDispatcher;
import app.home.ShareStateListener;
import app.launch.AdViewHostAdapter;
import app.launch.LaunchHostAdapter;
import app.read.ActionRunnable;

/**
 * The launcher. The first run asks for consent to the privacy policy; every run then counts the
 * open, waits for the app-open ad or its timeout, and hands the push extras and the dynamic link
 * on to MainActivity.
 */
public class LaunchActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /** Set once the user agreed to the privacy policy; no app-open happens before. */
    public static final String KEY_PRIVACY_AGREED = "privacy_policy_agreed";

    /** How long the launch screen waits for the app-open ad. */
    public static final long AD_TIMEOUT_MS = 3000L;

    /**
     * Loaded in onCreate and written back as it stands by startLaunch.
     */
    public boolean isPrivacyAgreed;
    public boolean isInterstitialShown;
    /**
     * Guards navigateToMain so that MainActivity is started only once, whichever path gets there
     * first.
     */
    public boolean hasNavigated;

    // Filled from a dynamic link (ShareStateListener).
    public VoiceModel voiceModel;
    public String feedId;
    public boolean isOpenWithCovidLink;
    public String readTeamGroupId;
    public String planId;

    /**
     * Main-looper handler that runs the ad timeout.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    private Task<PendingDynamicLinkData> dynamicLinkTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // The link lookup starts before the consent check, so it runs while the dialog is up. The
        // success listener is scoped to this activity and is dropped when it stops.
        dynamicLinkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
        dynamicLinkTask.addOnSuccessListener(this,
                new DynamicLinkSuccessListener(new DeepLinkHelper(this), new ShareStateListener(this)));
        // The default is false, so a first run shows the dialog.
        isPrivacyAgreed = SPUtil.getInstant().get(KEY_PRIVACY_AGREED, false);
        if (isPrivacyAgreed) {
            startLaunch();
        } else {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
            dialog.listener = new TaskDispatcher(this, dialog);
            // Only its agree button leads on: Back would leave a launch screen that never moves on.
            dialog.setCancelable(false);
            dialog.showDialog(getSupportFragmentManager());
        }
    }

    public void startLaunch() {
        // This saves the field's current value, so a caller coming from the dialog must have set
        // isPrivacyAgreed to true for the agreement to be kept.
        SPUtil.getInstant().save(KEY_PRIVACY_AGREED, isPrivacyAgreed);
        // The first open marks the user new from today.
        if (TextUtils.isEmpty(SPUtil.getInstant().get("new_user_date", ""))) {
            SPUtil.getInstant().save("new_user_date", TimeUtils.getTodayDate());
            SPUtil.getInstant().save("is_new_user", 1);
        }
        // Read-then-write counter: 0 on the first run becomes 1, and each later launch adds one.
        SPUtil.getInstant().save("open_app_count", SPUtil.getInstant().get("open_app_count", 0) + 1);
        Utils.initOpenNumber();

        AppOpenAdManager adManager = AppOpenAdManager.getInstance();
        adManager.splashHost = new LaunchHostAdapter(this);
        adManager.adHostView = new AdViewHostAdapter(this);
        if (adManager.requestAd(false)) {
            // A loaded ad shows at once and its dismissal goes on; the timeout goes on without it.
            handler.postDelayed(new ActionRunnable(this), AD_TIMEOUT_MS);
        } else {
            // Waits for the dynamic link read in onCreate, so it is in before the hand-off.
            dynamicLinkTask.addOnCompleteListener(task -> navigateToMain());
        }
    }

    public void navigateToMain() {
        // A later call, such as a timeout after an ad path has already moved on, returns here.
        if (hasNavigated) {
            return;
        }
        hasNavigated = true;
        Intent intent = new Intent(this, MainActivity.class);
        // getExtras is null when the intent carries no extras; then only the link fields are
        // passed.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A reminder alarm's push opens its screen: the plan reminder the plans tab, the quiz
            // reminders the quiz's push action; the verse reminders open home.
            if ("native_push".equals(extras.getString("from"))) {
                // getInt gives 0 when the key is absent. That matches none of the codes, so the
                // intent is left unchanged.
                int requestCode = extras.getInt("requestcode");
                if (requestCode == 4098) {
                    intent.putExtra("tagFlag", 6);
                } else if (requestCode == 4099 || requestCode == 4100) {
                    // The action is written into the extras bundle itself, which is sent on as
                    // remoteBundle below, so MainActivity finds it there.
                    extras.putString("action", "action_enter_quiz");
                }
            }
            // from is copied for every intent with extras, not only native pushes; a missing one
            // is passed as null.
            intent.putExtra("from", extras.getString("from"));
            intent.putExtra("remoteBundle", extras);
        }
        // The link fields are put whether or not a link arrived, and they are null when none did.
        intent.putExtra("dynamic_voice", voiceModel);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("group_id", readTeamGroupId);
        intent.putExtra("plan_id", planId);
        startActivity(intent);
        // finish takes the launch screen off the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }
}

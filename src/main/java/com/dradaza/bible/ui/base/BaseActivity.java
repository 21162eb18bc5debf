/*
 * Serves as the base for the app's activities. It applies the stored app language to each
 * activity's context, creates a per-activity HttpClient and LoadingDialog, records the screen size
 * and tracks paused and stopped state through the lifecycle. It registers with EventBus in
 * onCreate and unregisters in onDestroy, so an ActionEvent posted anywhere opens the encouragement
 * screen in each registered activity that is not paused. onResume also shows a share-success
 * dialog when the user comes back within two minutes of a stored share time.
 */
package com.dradaza.bible.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import bible.offline.lite.kjvbible.R;

import com.facebook.appevents.OwnerlessTask;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import app.analytics.EventTracker;
import ui.callback.RunOnIdleHandler;
import app.net.HttpClient;
import app.share.LoadingDialog;
import app.share.ShareDialog;
import app.bible.support.BgmHelper;

import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    public static final int NO_CODE;
    public HttpClient apiClient;
    public int screenHeight;
    public int screenWidth;
    public LoadingDialog loadingDialog;
    /**
     * True between onPause and onResume; onMessageEvent ignores events while this is set.
     */
    public boolean paused = false;
    public boolean stopped = false;
    public BaseActivity currentActivity;
    /**
     * Set in onCreate and cleared at the end of onResume, so only the first resume after creation
     * skips the share-success check.
     */
    public boolean justCreated = false;

    public static class ActionEvent {
        /**
         * The string argument is not kept, so the event carries no data.
         */
        public ActionEvent(String str) {
        }
    }

    static {
        NO_CODE = 0;
    }

    @androidx.annotation.MainThread
    public void runWhenIdle(Runnable runnable) {
        // Looper.getQueue exists only from API 23, so older versions run the task at once instead
        // of waiting for the queue to go idle.
        if (Build.VERSION.SDK_INT >= 23) {
            getMainLooper().getQueue().addIdleHandler(new ui.callback.RunOnIdleHandler(runnable));
            // Posting to the main looper gives the queue a message to handle, so it reaches an
            // idle point soon after and the idle handler gets its turn.
            new Handler(getMainLooper()).post(OwnerlessTask.wakeMainQueue);
        } else {
            runnable.run();
        }
    }

    @Override // android.content.ContextWrapper
    public void attachBaseContext(Context context) {
        Configuration configuration = new Configuration();
        // Each activity's resources use the language from BgmHelper rather than the device locale.
        configuration.setLocale(Locale.forLanguageTag(BgmHelper.getCurrentLanguage()));
        super.attachBaseContext(context.createConfigurationContext(configuration));
        SplitCompat.installActivity(this);
    }

    public void restartActivity() {
        Intent intent = new Intent(this, getClass());
        // The new instance can read extra_is_restart to tell a restart from a normal start;
        // overriding the transition with 0, 0 hides the swap.
        intent.putExtra("extra_is_restart", true);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.currentActivity = this;
        this.justCreated = true;
        this.apiClient = new HttpClient(this);
        this.loadingDialog = new LoadingDialog(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Set after super.onCreate but before subclasses such as CommonActivity call
        // setContentView, so a getThemeStyle override still shapes the inflated layout.
        setTheme(getThemeStyle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogUtils.i(getClass().getName() + " onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMessageEvent(ActionEvent actionEvent) {
        LogUtils.i("onMessageEvent event = " + (actionEvent == null ? "" : "action_show_share_success_activity"));
        if (Objects.requireNonNull(actionEvent) != null && !this.paused) {
            Intent intent = new Intent(this, (Class<?>) EncourageActivity.class);
            intent.putExtra("from", "share");
            startActivityForResult(intent, 4097);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        long leaveTime = SPUtil.getInstant().get("share_leave_time", 0L).longValue();
        // Example: leaving at time T and resuming at T+90000 ms is inside the 120000 ms window and
        // shows the dialog, while T+150000 ms does not; a stored 0 means there is no share time.
        boolean withinWindow = System.currentTimeMillis() - leaveTime < 120000;
        if (leaveTime > 0 && withinWindow && !this.justCreated) {
            ShareDialog.showShareSuccess();
        }
        this.justCreated = false;
        EventTracker.getInstance().analytics.setCurrentScreen(this, getClass().getSimpleName(), null);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onStart() {
        super.onStart();
        this.stopped = false;
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onStop() {
        super.onStop();
        this.stopped = true;
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getWindow().setStatusBarColor(0);
        // Mode 1 is the mode CommonActivity gives light toolbar colors; only that mode on API 23
        // or later gets the first visibility value, and every other case gets the second.
        if (Utils.getCurrentMode() == 1 && Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(9472);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
    }

    /**
     * Subclasses override this to change the theme applied in onCreate.
     */
    public int getThemeStyle() {
        return R.style.AppTheme;
    }
}

/*
 * Dialog button handler that tries to show a rewarded ad to unlock passages. If none is ready, it
 * shows a loading dialog and retries once after 5 seconds on the main thread. The prompt is
 * dismissed only when a show succeeds, and the loading dialog is closed either way.
 */
package app.voice.listeners;

import android.content.DialogInterface;

import com.dradaza.bible.ui.voice.PassagesListActivity;
import com.dradaza.bible.utils.TaskService;

import app.analytics.EventTracker;
import rewardedads.RewardedAdManager;

public class PassagesUnlockClickListener implements DialogInterface.OnClickListener {

    public final PassagesListActivity activity;
    public final RewardedAdManager.AdCallback callback;

    public PassagesUnlockClickListener(PassagesListActivity activity, RewardedAdManager.AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.rewardedAdManager.show(callback)) {
            // The dialog argument may be null, so dismissal is guarded.
            if (null != dialog) {
                dialog.dismiss();
            }
        } else {
            activity.loadingDialog.show();
            TaskService.getInstance().runInMainThreadDelay(new Runnable() {
                @Override
                public void run() {
                    if (activity.rewardedAdManager.show(callback)) {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                }
            }, 5000);
        }
        // Logged at once on every click, whether or not an ad was shown.
        EventTracker.getInstance().logEvent("audio_unlockSuc_psg");
    }
}

/*
 * Dialog button handler that shows a rewarded ad with a new unlock callback. When no ad is ready,
 * it shows the loading dialog and retries once after 5 seconds, unless the activity is finishing.
 * The retry's result is ignored, and the loading dialog is then closed. Dismissing the unlock
 * dialog is left to the callback.
 */
package app.voice.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.dradaza.bible.ui.voice.PlayListDetailActivity;
import com.dradaza.bible.utils.TaskService;

import app.share.TopicDialog;

public class PlayListDetailUnlockClickListener implements DialogInterface.OnClickListener {

    public final PlayListDetailActivity activity;
    public final TopicDialog unlockDialog;

    public PlayListDetailUnlockClickListener(PlayListDetailActivity activity, TopicDialog unlockDialog) {
        this.activity = activity;
        this.unlockDialog = unlockDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.rewardedAdManager.show(new PlayListDetailUnlockCallback(activity, unlockDialog))) {
            activity.loadingDialog.show();
            TaskService.getInstance().runInMainThreadDelay(new Runnable() {
                @Override
                public void run() {
                    // Returning here also leaves the loading dialog as it is, since the activity
                    // is going away.
                    if (activity.isFinishing()) {
                        return;
                    }
                    activity.rewardedAdManager.show(new PlayListDetailUnlockCallback(activity, unlockDialog));
                    Dialog progressDialog = activity.loadingDialog;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }, 5000);
        }
    }
}

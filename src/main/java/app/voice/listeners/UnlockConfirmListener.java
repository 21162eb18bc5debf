/*
 * Handles the confirm button of the unlock dialog. It shows the fragment's loading view and asks
 * the fragment's ad player to show a rewarded ad with an UnlockCallback for the chosen item. If
 * the ad shows, the loading view and the dialog close at once. Otherwise one retry runs on the
 * main thread 5000 ms later. After the retry the loading view closes either way, and the dialog
 * closes only if the ad showed.
 */
package app.voice.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.VoiceFragment;
import com.dradaza.bible.utils.TaskService;

public class UnlockConfirmListener implements DialogInterface.OnClickListener {

    public final VoiceFragment fragment;

    public final VoiceModel model;

    public UnlockConfirmListener(VoiceFragment fragment, VoiceModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // Without a player no ad can be shown, so the dialog just closes.
        if (fragment.player == null) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        fragment.loadingView.show();
        boolean result = fragment.player.show(new UnlockCallback(fragment, model));
        if (result) {
            final Dialog loading;
            loading = fragment.loadingView;
            if (loading != null && loading.isShowing()) {
                fragment.loadingView.dismiss();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        // Ad not ready yet: try once more after a delay
        TaskService.getInstance().runInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                // If the fragment is detached by the time the retry runs, nothing more happens and
                // the loading view is left as it is.
                if (fragment.getActivity() == null) {
                    return;
                }
                boolean b1 = fragment.player.show(new UnlockCallback(fragment, model));
                // If the retry also fails, the dialog stays open and the user can confirm again.
                if (b1) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                Dialog loading1 = fragment.loadingView;
                if (loading1 != null && loading1.isShowing()) {
                    fragment.loadingView.dismiss();
                }
            }
        }, 5000);
    }
}

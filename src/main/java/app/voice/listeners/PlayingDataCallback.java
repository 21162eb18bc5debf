/*
 * Handles the network response that loads one voice item for the playing screen. onStart shows the
 * activity's loading dialog and onFinish dismisses it. onSuccess puts the returned item at the top
 * of the shared PlayingList, makes it current, starts playback and refreshes the screen. onFailure
 * shows the server message, or a generic busy text. Each callback first checks isFinishing, so a
 * closing activity is left alone.
 */
package app.voice.listeners;

import android.text.TextUtils;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.VoicePlayingActivity;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.playlist.PlayingList;
import com.dradaza.bible.voice.VoicePlayer;

public class PlayingDataCallback extends ResponseHandler<ApiResponse<VoiceModel>> {
    public final VoicePlayingActivity activity;

    public PlayingDataCallback(VoicePlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (activity.isFinishing()) {
            return;
        }
        // A null or empty server message falls back to the string resource, so the user always
        // gets some text.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showMessage(activity.currentActivity, errorMsg);
        } else {
            ToastUtil.showMessage(activity.currentActivity, R.string.service_busy_error);
        }
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        // Any exception from showing or dismissing the dialog is printed and swallowed, so it
        // cannot break the request flow.
        try {
            activity.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        if (activity.isFinishing()) {
            return;
        }
        try {
            activity.loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(ApiResponse<VoiceModel> response) {
        if (activity.isFinishing()) {
            return;
        }
        // Null data changes nothing: the list, the playback and the screen stay as they were.
        if (response.getData() != null) {
            PlayingList.getInstance().toggleAtTop(response.getData().toVoiceDaoModel());
            // Index 0 is set after the item is placed at the top, so the current entry is the item
            // just loaded when play starts.
            PlayingList.getInstance().currentIndex = 0;
            response.getData().getDetailsId();
            VoicePlayer.play();
            activity.refreshPlayerInfo();
        }
    }
}

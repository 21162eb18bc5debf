/*
 * Appends the clicked audio item, converted to its stored model, to the shared playing list, then
 * redraws that row and shows an added message.
 */
package app.ui;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import app.playlist.PlayingList;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.ToastUtil;

public class VoiceAddClickListener implements View.OnClickListener {
    public final VoiceModel model;
    public final VoicePlaylistDetailAdapter adapter;
    public final int position;

    public VoiceAddClickListener(VoicePlaylistDetailAdapter adapter, VoiceModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PlayingList.getInstance().addToPlayList(model.toVoiceDaoModel());
        // The row is rebound so its look can reflect the updated playing list.
        adapter.notifyItemChanged(position);
        ToastUtil.showMessage(adapter.context, R.string.audio_player_added);
    }
}

/*
 * Handles a click on an audio row. If the row is the item currently loaded in the shared playing
 * list, it toggles pause and resume and swaps the row's button icon; otherwise it puts the item at
 * the top, makes it current and starts playback.
 */
package app.ui;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.entity.voice.VoiceModel;

import app.playlist.PlayingList;
import com.dradaza.bible.voice.VoicePlayer;

public class VoiceItemClickListener implements View.OnClickListener {
    public final VoiceModel model;
    public final VoicePlaylistDetailAdapter adapter;
    public final VoicePlaylistDetailAdapter.PlaylistViewHolder holder;

    public VoiceItemClickListener(VoicePlaylistDetailAdapter adapter, VoiceModel model, VoicePlaylistDetailAdapter.PlaylistViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        VoiceDaoModel playItem = PlayingList.getInstance().getCurrent();
        // Items are matched by speech URL, not by object identity.
        if (playItem != null && playItem
                .getSpeech_url().equals(model.getSpeechUrl())) {
            if (VoicePlayer.isPlaying()) {
                VoicePlayer.pause();
                holder.playOrPauseButton.setImageResource(R.drawable.icon_play_small_gray);
            } else {
                holder.playOrPauseButton.setImageResource(R.drawable.icon_pause_small_gray);
                VoicePlayer.resume();
            }
        } else {
            PlayingList.getInstance().toggleAtTop(model.toVoiceDaoModel());
            // Index 0 matches the top slot the item was just put into; the whole list is then
            // redrawn because the previously playing row also needs its icon changed.
            PlayingList.getInstance().currentIndex = 0;
            VoicePlayer.play();
            adapter.notifyDataSetChanged();
        }
    }
}

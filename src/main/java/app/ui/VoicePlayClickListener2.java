/*
 * Handles the play/pause button of one row in the playing list. If this row's speech URL matches
 * the item that was current at bind time, playback is paused or resumed and the icon is swapped in
 * place. Otherwise this row's position becomes PlayingList.currentIndex, playback starts, and
 * every row is rebound so the playing markers move.
 */
package app.ui;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.voice.VoiceDaoModel;

import app.playlist.PlayingList;
import com.dradaza.bible.voice.VoicePlayer;

public class VoicePlayClickListener2 implements View.OnClickListener {
    public final int position;
    public final VoicePlayingListAdapter adapter;
    public final VoiceDaoModel data;
    /**
     * Captured at bind time, not read again at click time. It reflects the current item as of this
     * row's last bind.
     */
    public final VoiceDaoModel playingData;
    public final VoicePlayingListAdapter.PlayingViewHolder holder;

    public VoicePlayClickListener2(VoicePlayingListAdapter adapter, VoiceDaoModel playingData,
                                   VoiceDaoModel data, VoicePlayingListAdapter.PlayingViewHolder holder, int position) {
        this.adapter = adapter;
        this.playingData = playingData;
        this.data = data;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by speech URL, not by object identity.
        if (playingData != null && playingData.getSpeech_url().equals(data.getSpeech_url())) {
            if (VoicePlayer.isPlaying()) {
                VoicePlayer.pause();
                // Only this row's icon changes. No rebind is needed because the current item stays
                // the same.
                holder.playOrPauseButton.setImageResource(R.drawable.icon_play_small_gray);
            } else {
                VoicePlayer.resume();
                holder.playOrPauseButton.setImageResource(R.drawable.icon_pause_small_gray);
            }
        } else {
            // The position is used as a PlayingList index, so this adapter's rows must keep the
            // same order as PlayingList.playList.
            PlayingList.getInstance().currentIndex = position;
            VoicePlayer.play();
            adapter.notifyDataSetChanged();
        }
    }
}

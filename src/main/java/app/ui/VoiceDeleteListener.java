package app.ui;

import android.view.View;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.dao.voice.VoiceDaoModel;

import app.playlist.PlayingList;

/**
 * Removes one entry from the shared playing list, its stored record and the adapter row, all at
 * the same index.
 */
public class VoiceDeleteListener implements View.OnClickListener {
    public final int position;
    public final VoicePlayingListAdapter adapter;

    public VoiceDeleteListener(VoicePlayingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PlayingList playingList = PlayingList.getInstance();
        int position = this.position;
        // The adapter position is used directly as an index into PlayingList.playList, so both
        // lists must stay in the same order.
        if (position >= 0 && position < playingList.playList.size()) {
            VoiceDaoModel model = playingList.playList.remove(position);
            int currentIndex = playingList.currentIndex;
            // keep the current index pointing at the same item
            if (position < currentIndex) {
                currentIndex--;
                playingList.currentIndex = currentIndex;
            }
            VoiceDaoManager.getInstance().deleteVoiceData(model);
        }
        adapter.remove(this.position);
        // The rows below rebind, so their listeners hold their new positions.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows the entries of the shared PlayingList as VoiceDaoModel rows. The row whose speech URL
 * matches PlayingList's current item gets a playing marker and a pause icon, and its delete button
 * is hidden. Every other row shows a play icon and a delete button. Each bind attaches a
 * VoiceDeleteListener and a VoicePlayClickListener2 holding the row position. The current item
 * captured here is passed along too, so both listeners depend on row order matching
 * PlayingList.playList.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import app.playlist.PlayingList;

public class VoicePlayingListAdapter extends BaseRecyclerviewAdapter {

    public VoicePlayingListAdapter(Context context) {
        super(context, R.layout.item_voice_playing_list_layout);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int type) {
        return new PlayingViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holderO, Object dataO, int position) {
        PlayingViewHolder holder = (PlayingViewHolder) holderO;
        VoiceDaoModel data = (VoiceDaoModel) dataO;
        // Read once per bind and handed to the play listener. A later change of the current item
        // reaches that listener only after this row is bound again.
        VoiceDaoModel playingData = PlayingList.getInstance().getCurrent();
        if (playingData != null && playingData.getSpeech_url().equals(data.getSpeech_url())) {
            holder.playingIcon.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the current row changes. It also keeps the playing item from being deleted by
            // tapping this row.
            holder.deleteButton.setVisibility(View.INVISIBLE);
            // The current row shows the pause icon whether or not VoicePlayer is playing.
            // VoicePlayClickListener2 swaps it in place on toggle.
            holder.playOrPauseButton.setImageResource(R.drawable.icon_pause_small_gray);
        } else {
            holder.playingIcon.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.playOrPauseButton.setImageResource(R.drawable.icon_play_small_gray);
        }
        holder.name.setText(data.getCollection_name());
        holder.descr.setText(data.getSpeech_name());

        // New listeners are created on every bind so that their positions stay correct after
        // deletes trigger notifyDataSetChanged.
        holder.deleteButton.setOnClickListener(new VoiceDeleteListener(this, position));
        holder.playOrPauseButton.setOnClickListener(new VoicePlayClickListener2(this, playingData,
                data, holder, position));
    }

    public class PlayingViewHolder extends RecyclerView.ViewHolder {
        public ImageView playingIcon;
        public TextView name;
        public TextView descr;
        public ImageView deleteButton;
        public ImageView playOrPauseButton;

        public PlayingViewHolder(@NonNull View itemView) {
            super(itemView);

            playingIcon = (ImageView) itemView.findViewById(R.id.playing_icon);
            name = (TextView) itemView.findViewById(R.id.name);
            descr = (TextView) itemView.findViewById(R.id.descr);
            deleteButton = (ImageView) itemView.findViewById(R.id.del_btn);
            playOrPauseButton = (ImageView) itemView.findViewById(R.id.play_or_pause_btn);
        }
    }


}

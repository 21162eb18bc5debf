/*
 * Shows the speeches of a voice playlist as VoiceModel rows, in either a locked state or an
 * enabled state. The state is chosen by isDisabled. When locked, every row is grey and shows a
 * lock icon and disabled button images. When enabled, the add image turns disabled for speeches
 * already in the shared PlayingList. The pause icon appears only on the row that is current and
 * actually playing. Both states attach the same listeners: VoiceAddClickListener on the add
 * button, and one VoiceItemClickListener shared by the play button and the whole row.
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
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import app.playlist.PlayingList;
import com.dradaza.bible.voice.VoicePlayer;

public class VoicePlaylistDetailAdapter extends BaseRecyclerviewAdapter {

    public Context context;

    /**
     * Starts true, so rows draw locked until a caller sets false and then triggers a rebind.
     */
    public boolean isDisabled = true;

    public VoicePlaylistDetailAdapter(Context context) {
        super(context, R.layout.item_voice_playlist_detail_layout);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int type) {
        return new PlaylistViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holderO, Object dataO, int position) {
        PlaylistViewHolder holder = (PlaylistViewHolder) holderO;
        VoiceModel data = (VoiceModel) dataO;
        if (isDisabled) {
            // Both branches set the lock icon, both button images and both text colours, so a
            // recycled holder never keeps the other state's look.
            holder.addButton.setImageResource(R.drawable.icon_add_btn_disable);
            holder.playOrPauseButton.setImageResource(R.drawable.icon_play_small_gray_disable);
            holder.lockIcon.setVisibility(View.VISIBLE);
            TextViewColorUtils.applyTextColor(context,R.color.color_dfdddc,holder.name);
            TextViewColorUtils.applyTextColor(context,R.color.color_dfdddc,holder.descr);
        } else {
            holder.lockIcon.setVisibility(View.GONE);
            TextViewColorUtils.applyTextColor(context,R.color.color_6b5d64,holder.name);
            holder.descr.setTextColor(context.getResources().getColor(R.color.color_c3bec2));

            VoiceDaoModel playingData = PlayingList.getInstance().getCurrent();
            // A non-negative index means the speech is already queued, so the add image is shown
            // as disabled. A negative index means it is not queued.
            int index = PlayingList.getInstance().indexOfSpeechUrl(data.getSpeechUrl());
            if (index >= 0) {
                holder.addButton.setImageResource(R.drawable.icon_add_btn_disable);
            } else {
                holder.addButton.setImageResource(R.drawable.icon_add_btn);
            }
            // The play icon appears if nothing is current, if another speech is current, or if
            // this one is current but paused. Only "current and playing" shows pause.
            if (playingData == null || !playingData.getSpeech_url().equals(data.getSpeechUrl()) || !VoicePlayer.isPlaying()) {
                holder.playOrPauseButton.setImageResource(R.drawable.icon_play_small_gray);
            } else {
                holder.playOrPauseButton.setImageResource(R.drawable.icon_pause_small_gray);
            }
        }
        holder.name.setText(data.getSpeechName());
        // The description line holds the speech duration text, not a description.
        holder.descr.setText(data.getSpeechDuring());

        // Listeners are attached in both states. isDisabled changes only how rows are drawn here.
        holder.addButton.setOnClickListener(new VoiceAddClickListener(this, data, position));

        // One listener object is shared so that tapping the row and tapping the button run the
        // same code.
        VoiceItemClickListener playClickListener = new VoiceItemClickListener(this, data, holder);
        holder.playOrPauseButton.setOnClickListener(playClickListener);
        holder.itemView.setOnClickListener(playClickListener);
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public ImageView lockIcon;
        public TextView name;
        public TextView descr;
        public ImageView addButton;
        public ImageView playOrPauseButton;

        public PlaylistViewHolder(@NonNull View itemView) {
            super(itemView);

            lockIcon = (ImageView) itemView.findViewById(R.id.lock_icon);
            name = (TextView) itemView.findViewById(R.id.name);
            descr = (TextView) itemView.findViewById(R.id.descr);
            addButton = (ImageView) itemView.findViewById(R.id.add_btn);
            playOrPauseButton = (ImageView) itemView.findViewById(R.id.play_or_pause_btn);
        }
    }


}

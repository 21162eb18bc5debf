/*
 * Binds `VoiceModel` rows for the passages list. The add icon is disabled when the passage's
 * speech URL is already in the playing list. The pause icon shows only while this passage is the
 * current, playing item. Locked passages check their ad-unlock state asynchronously, and the cover
 * loads through Glide with a placeholder. The add tap goes to `VoiceUnlockClickListener`; the play
 * button and the whole row share a `VoicePlayClickListener`, and both listeners carry the
 * position.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import app.playlist.PlayingList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;
import com.dradaza.bible.voice.VoicePlayer;

public class VoicePassagesAdapter extends BaseRecyclerviewAdapter {
    /**
     * `VoicePlayClickListener` casts this to `PassagesListCallback`; while it is null, play taps
     * do nothing.
     */
    public VoicePassageListener listener;
    public Context context;

    public VoicePassagesAdapter(Context context) {
        super(context, R.layout.item_voice_passages_layout);
        this.context = context;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object data, int position) {
        VoicePassageViewHolder holder2 = (VoicePassageViewHolder) holder;
        VoiceModel mVoiceModel = (VoiceModel) data;
        VoiceDaoModel playingItem = PlayingList.getInstance().getCurrent();
        // A non-negative index means the passage is already queued, so the add button shows its
        // disabled icon.
        if (PlayingList.getInstance().indexOfSpeechUrl(mVoiceModel.getSpeechUrl()) >= 0) {
            holder2.addButton.setImageResource(R.drawable.icon_add_btn_disable);
        } else {
            holder2.addButton.setImageResource(R.drawable.icon_add_btn);
        }
        // The pause icon needs all three conditions: a current item, the same speech URL and an
        // active player; any other case shows play.
        if (playingItem == null || !playingItem.getSpeech_url().equals(mVoiceModel.getSpeechUrl()) || !VoicePlayer.isPlaying()) {
            holder2.playButton.setImageResource(R.drawable.icon_play_small_gray);
        } else {
            holder2.playButton.setImageResource(R.drawable.icon_pause_small_gray);
        }
        // A lock value of 1 shows the lock icon, then asks whether the passage was unlocked by an
        // ad. The answer is handled asynchronously by CheckInStatusObserver for this holder.
        if (mVoiceModel.getIsLock() == 1) {
            // The lock shows at once, before the asynchronous unlock answer arrives for this
            // holder.
            holder2.lockedIcon.setVisibility(View.VISIBLE);
            VoiceDaoManager.getInstance()
                    .isAdUnlocked(mVoiceModel.getSpeechTypeId(), mVoiceModel.getSpeechProfileId())
                    .subscribe(new CheckInStatusObserver(this, holder2));
        } else {
            // The lock must be hidden explicitly because a recycled holder may still show it from
            // a locked passage.
            holder2.lockedIcon.setVisibility(View.GONE);
        }
        ((RequestBuilder) Glide.with(context).load(mVoiceModel.getCoverImg())
                .placeholder(R.drawable.image_placehoder_gray)).into(holder2.cover);
        holder2.name.setText(mVoiceModel.getCollectionName());
        holder2.descr.setText(mVoiceModel.getSpeechName());
        holder2.addButton.setOnClickListener(new VoiceUnlockClickListener(this, position));
        // One listener is shared by the button and the row, so both taps behave the same.
        VoicePlayClickListener playOrPauseClickListener = new VoicePlayClickListener(this, position);
        holder2.playButton.setOnClickListener(playOrPauseClickListener);
        holder2.itemView.setOnClickListener(playOrPauseClickListener);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new VoicePassageViewHolder(view);
    }

    public class VoicePassageViewHolder extends RecyclerView.ViewHolder {
        public ImageView playButton;
        public TextView descr;
        public ImageView cover;
        public TextView name;
        public View lockedIcon;
        public ImageView addButton;

        public VoicePassageViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            descr = itemView.findViewById(R.id.descr);
            addButton = itemView.findViewById(R.id.add_btn);
            playButton = itemView.findViewById(R.id.play_or_pause_btn);
            lockedIcon = itemView.findViewById(R.id.locked);
        }
    }

    public interface VoicePassageListener {
    }
}

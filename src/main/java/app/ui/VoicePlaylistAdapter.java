/*
 * Binds audio collections to playlist rows with a Glide-loaded cover, a title, a count and a lock
 * mark. For locked items the mark is shown at once, and an asynchronous ad-unlock check through
 * VoiceDaoManager lets VoiceAdUnlockObserver hide it later.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class VoicePlaylistAdapter extends BaseRecyclerviewAdapter {
    public Context context;

    public VoicePlaylistAdapter(Context context) {
        super(context, R.layout.item_voice_playlist_layout);
        this.context = context;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object item, int position) {
        VoicePlaylistHolder itemHolder = (VoicePlaylistHolder) holder;
        VoiceModel model = (VoiceModel) item;
        // The gray placeholder shows until the cover loads, so a recycled row does not keep its
        // previous cover.
        Glide.with(context).load(model.getCoverImg()).placeholder(R.drawable.image_placehoder_gray).into(itemHolder.cover);
        itemHolder.title.setText(model.getCollectionName());
        itemHolder.description.setText(model.getTotalCount());
        if (model.getIsLock() == 1) {
            // Showing the mark before the check means a locked item looks locked until the result
            // says otherwise.
            itemHolder.lockedView.setVisibility(View.VISIBLE);

            VoiceDaoManager.getInstance().isAdUnlocked(model.getSpeechTypeId(), model.getSpeechProfileId())
                    .subscribe(new VoiceAdUnlockObserver(this, itemHolder));
        } else {
            // Unlocked items clear the mark so a recycled row doesn't keep it.
            itemHolder.lockedView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int type) {
        return new VoicePlaylistHolder(view);
    }

    /**
     * Holds the views of item_voice_playlist_layout, looked up once per created row.
     */
    public class VoicePlaylistHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView description;
        public View lockedView;

        public VoicePlaylistHolder(@NonNull View itemView) {
            super(itemView);

            cover = (ImageView) itemView.findViewById(R.id.cover);
            title = (TextView) itemView.findViewById(R.id.name);
            description = (TextView) itemView.findViewById(R.id.descr);
            lockedView = itemView.findViewById(R.id.locked);
        }
    }
}

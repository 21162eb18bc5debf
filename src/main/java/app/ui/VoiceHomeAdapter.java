/*
 * Binds audio collections to cards on the audio home list, each a third of the screen wide, with a
 * cover, a title, a subtitle, and lock and play marks. Locked items hide the play mark and ask
 * VoiceDaoManager whether they were unlocked by ad; VoiceItemUnlockObserver then sets both marks.
 * The loadImages flag lets the owner skip cover loading and show only the placeholder.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import util.ColorUtils;
import com.bumptech.glide.Glide;
import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class VoiceHomeAdapter extends BaseRecyclerviewAdapter {
    /**
     * When false, covers are not requested through Glide and every card shows the gray
     * placeholder.
     */
    public boolean loadImages = true;
    public Context context;

    public VoiceHomeAdapter(Context context) {
        super(context, R.layout.item_voice_home_layout);
        this.context = context;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object item, int position) {
        VoiceHomeHolder itemHolder = (VoiceHomeHolder) holder;
        VoiceModel model = (VoiceModel) item;
        // Mode 1 is the light scheme; any other mode gets the dark text colours.
        if (Utils.getCurrentMode() == 1) {
            itemHolder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            itemHolder.subtitle.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
        } else {
            itemHolder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            itemHolder.subtitle.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
        }
        if (loadImages) {
            Glide.with(context).load(model.getCoverImg()).placeholder(R.drawable.image_placehoder_gray)
                    .into(itemHolder.cover);
        } else {
            itemHolder.cover.setImageResource(R.drawable.image_placehoder_gray);
        }
        itemHolder.title.setText(model.getCollectionName());

        // Speech type 1 shows the speech name as the subtitle; other types show the total count.
        if (model.getSpeechTypeId() == 1) {
            itemHolder.subtitle.setText(model.getSpeechName());
        } else {
            itemHolder.subtitle.setText(model.getTotalCount());
        }

        // The lock mark is reset to hidden on every bind, so a recycled card looks unlocked until
        // the unlock check answers.
        itemHolder.lockedView.setVisibility(View.GONE);
        if (model.getIsLock() == 1) {
            // The play mark stays hidden until the asynchronous unlock result arrives and decides
            // both marks.
            itemHolder.playIcon.setVisibility(View.GONE);
            VoiceDaoManager.getInstance().isAdUnlocked(model.getSpeechTypeId(), model.getSpeechProfileId())
                    .subscribe(new VoiceItemUnlockObserver(this, itemHolder, model));
        } else {
            // An unlocked item without a speech URL has nothing to play, so it shows no play mark.
            itemHolder.playIcon.setVisibility(TextUtils.isEmpty(model.getSpeechUrl()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public VoiceModel getItem(int position) {
        return (VoiceModel) super.getItem(position);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int type) {
        return new VoiceHomeHolder(view);
    }

    public class VoiceHomeHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView subtitle;
        public View lockedView;
        public View playIcon;
        public View coverLayout;

        public VoiceHomeHolder(@NonNull View itemView) {
            super(itemView);
            coverLayout = itemView.findViewById(R.id.cover_layout);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            title = (TextView) itemView.findViewById(R.id.descr1);
            subtitle = (TextView) itemView.findViewById(R.id.descr2);
            lockedView = itemView.findViewById(R.id.locked);
            playIcon = itemView.findViewById(R.id.play_icon);
            // The cover area's width is screen width minus dip2px(context, 0), divided by three,
            // and its height copies that width, making it square; the card itself is a third of
            // the screen wide and wraps its content in height.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            coverLayout.getLayoutParams().width = screenWidth - MetricsUtils.dip2px(context, 0f);
            coverLayout.getLayoutParams().width = coverLayout.getLayoutParams().width / 3;
            coverLayout.getLayoutParams().height = coverLayout.getLayoutParams().width;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(screenWidth / 3, -2));
        }
    }
}

/*
 * Binds MessageItemBean rows into MessageViewHolder views through the getViewHolder and convert
 * hooks of BaseRecyclerviewAdapter. Each row shows an avatar, a title, a description line, a
 * relative time and two click targets. The avatar is loaded with Glide, or is a text circle built
 * from the title when no image URL is set. Each bind creates new NewsSelectListener and
 * MessageDeleteListener objects that hold the row position. Both read the public listener field
 * and act only when it has been set.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.entity.MessageItemBean;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.views.BezelImageView;
import com.dradaza.bible.views.CircleTextImage;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class MessageAdapter extends BaseRecyclerviewAdapter {
    public Context context;
    /**
     * Null until a caller assigns it. While it is null, both click listeners do nothing. Once set,
     * they cast it to MyMessageActivity.
     */
    public MessageItemListener listener;

    public MessageAdapter(Context context, int xml) {
        super(context, xml);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int type) {
        return new MessageViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holderO, Object dataO, int position) {
        MessageViewHolder holder = (MessageViewHolder) holderO;
        MessageItemBean data = (MessageItemBean) dataO;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the text circle.
        // Each branch sets both visibilities, because a recycled holder may still show the other
        // state.
        if (TextUtils.isEmpty(data.getNoteUserImages())) {
            holder.nameCover.setVisibility(View.VISIBLE);
            holder.cover.setVisibility(View.GONE);
            holder.nameCover.setText4CircleImage(data.getTitle());
        } else {
            holder.nameCover.setVisibility(View.GONE);
            holder.cover.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(data.getNoteUserImages())
                    .placeholder(R.drawable.img_icon_def)
                    .error(R.drawable.img_icon_def)
                    .into(holder.cover);
        }
        holder.nickname.setText(data.getTitle());
        // For example, chapter "John", space 3 and sentence 16 give "<zan_your_note text>, John
        // 3:16......".
        holder.descr.setText(context.getResources().getString(R.string.zan_your_note) + ", "
                + data.getChapterName() + " " + data.getSpace() + ":" + data.getSentence()
                + "......");
        holder.time.setText(TimeUtils.getDistanceTimeString(context, data.getCreatedAt()));
        // New listeners are built on every bind so that the captured position matches this row. If
        // items shift without a rebind, the position goes stale.
        holder.itemContainer.setOnClickListener(new NewsSelectListener(this, position));
        holder.deleteButton.setOnClickListener(new MessageDeleteListener(this, position));
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public View itemContainer;
        public CircleTextImage nameCover;
        public BezelImageView cover;
        public TextView nickname;
        public TextView time;
        public TextView descr;
        public Button deleteButton;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.main);
            nameCover = (CircleTextImage) itemView.findViewById(R.id.name_cover);
            cover = itemView.findViewById(R.id.cover);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            time = (TextView) itemView.findViewById(androidx.media.R.id.time);
            descr = (TextView) itemView.findViewById(R.id.descr);
            deleteButton = itemView.findViewById(R.id.news_delete);

        }
    }

    public interface MessageItemListener {

    }

}

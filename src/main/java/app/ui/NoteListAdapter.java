/*
 * Fills note cards in a BaseRecyclerviewAdapter list with the author's avatar and nickname, the
 * note text, its like state and count, a private lock and a report icon. convert binds one
 * NoteItemBean into a NoteViewHolder made by getViewHolder, and gives each tappable view its own
 * listener object that refers back to this adapter. noteActionListener and noteClickListener are
 * public fields set by the caller. The context passed in is kept for Glide image loads.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import app.bible.support.UserSession;

import com.bumptech.glide.Glide;
import com.dradaza.bible.entity.note.NoteItemBean;
import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.views.BezelImageView;
import com.dradaza.bible.views.CircleTextImage;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class NoteListAdapter extends BaseRecyclerviewAdapter {
    public NoteActionListener noteActionListener;
    public NoteClickListener noteClickListener;
    public Context context;

    public NoteListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object o, int i) {
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        NoteItemBean itemBean = (NoteItemBean) o;
        // A null item leaves the recycled row as it was, listeners included.
        if (itemBean != null) {
            // With no avatar URL, the circle text view shows the nickname and the image view is
            // hidden. With a URL it is the reverse, and Glide shows img_icon_def while loading and
            // on failure.
            if (TextUtils.isEmpty(itemBean.getAvatarUrl())) {
                viewHolder.avatar.setVisibility(View.VISIBLE);
                viewHolder.cover.setVisibility(View.GONE);
                viewHolder.avatar.setText4CircleImage(itemBean.getNickname());
            } else {
                viewHolder.avatar.setVisibility(View.GONE);
                viewHolder.cover.setVisibility(View.VISIBLE);
                Glide.with(context).load(itemBean.getAvatarUrl())
                        .placeholder(R.drawable.img_icon_def)
                        .error(R.drawable.img_icon_def)
                        .into(viewHolder.cover);
            }
            viewHolder.nickname.setText(itemBean.getNickname());
            viewHolder.content.setText(itemBean.getContent());
            // Like status 1 means liked; any other value draws the normal icon.
            viewHolder.likeIcon.setImageResource(itemBean.getLikeStatus() == 1 ? R.drawable.icon_like_checked : R.drawable.icon_like_normal);
            // Concatenation with an empty string turns the count into text.
            viewHolder.likeNum.setText("" + itemBean.getLikeCount());
            // Private status 1 shows the lock icon; any other value hides it.
            if (itemBean.getPrivateStatus() == 1) {
                viewHolder.privateLockIcon.setVisibility(View.VISIBLE);
                viewHolder.privateLockIcon.setImageResource(R.drawable.icon_lock);
            } else {
                viewHolder.privateLockIcon.setVisibility(View.GONE);
            }
            // The report icon appears only when the note's private status is not 1 and its author
            // id differs from the session user's id.
            if (itemBean.getPrivateStatus() != 1 && itemBean.getUserId() != UserSession.getInstance().getUserId()) {
                viewHolder.reportIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.reportIcon.setVisibility(View.GONE);
            }

            // Listeners are recreated on every bind, so each one refers to the current item and
            // holder.
            viewHolder.avatar.setOnClickListener(new NoteClickListenerA(this));
            viewHolder.cover.setOnClickListener(new NoteClickListenerB(this));
            viewHolder.noteCard.setOnClickListener(new NoteClickListenerC(this));
            viewHolder.likeLayout.setOnClickListener(new NoteItemClickListener(this, itemBean, viewHolder));
            viewHolder.reportIcon.setOnClickListener(new ClickDispatcher(this, viewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView, int viewType) {
        return new NoteViewHolder(itemView);
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {

        public CircleTextImage avatar;
        public BezelImageView cover;
        public TextView nickname;
        public ImageView reportIcon;
        public ImageView privateLockIcon;
        public CardView noteCard;
        public TextView content;
        public View likeLayout;
        public ImageView likeIcon;
        public TextView likeNum;

        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.name_cover);
            cover = itemView.findViewById(R.id.cover);
            nickname = itemView.findViewById(R.id.nickname);
            reportIcon = itemView.findViewById(R.id.report_icon);
            privateLockIcon = itemView.findViewById(R.id.private_lock_icon);
            noteCard = itemView.findViewById(R.id.note_item_cardview);
            content = itemView.findViewById(R.id.note_content);
            likeLayout = itemView.findViewById(R.id.like_layout);
            likeIcon = itemView.findViewById(R.id.like_icon);
            likeNum = itemView.findViewById(R.id.like_num);
        }
    }

    /**
     * Declares no methods; it only types the noteClickListener field.
     */
    public interface NoteClickListener {
    }

    public interface NoteActionListener {
    }
}

/*
 * Feeds a RecyclerView with story replies followed by a trailing load-more footer. init replaces
 * the whole list and update appends a page. Both put a placeholder entry of item type 1 at the
 * end, copy each entry's liked flag into its original-liked flag, and then refresh everything.
 * getItemViewType reads each entry's item type, so onCreateViewHolder wraps the shared footer view
 * for type 1 and inflates a reply row for any other type. onBindViewHolder fills only reply rows,
 * and it gives the like and more buttons listeners that hold this adapter and the row position.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.community.StoryComment;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.views.ImageTextView;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<StoryComment> comments;
    public CommentActionListener listener;
    /**
     * The one footer view shared by every type-1 row; the footer holder wraps this same instance
     * rather than inflating a new view.
     */
    public LoadMoreFooterView footerView;

    public interface CommentActionListener {
    }

    public CommentReplyAdapter(Context context, LoadMoreFooterView footerView) {
        this.context = context;
        this.footerView = footerView;
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from the placeholder entry that init and update append at the end of
        // comments.
        if (viewType == 1) {
            // An empty anonymous holder is enough here, because onBindViewHolder skips any holder
            // that is not a ReplyViewHolder.
            return new RecyclerView.ViewHolder(footerView) {};
        } else {
            View view = ViewInflater.inflate2(parent, R.layout.layout_story_reply, parent, false);
            return new ReplyViewHolder(view);
        }
    }
    
    public class ReplyViewHolder extends RecyclerView.ViewHolder {
        public ImageView moreButton;
        public TextView contentView, userNameView, dateView;
        public ImageTextView likeButton;
        
        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.more_btn);
            contentView = itemView.findViewById(R.id.tv_reply_content);
            userNameView = itemView.findViewById(R.id.tv_reply_user_name);
            dateView = itemView.findViewById(R.id.tv_reply_content_date);
            likeButton = itemView.findViewById(R.id.btn_like);
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReplyViewHolder) {
            // The position indexes comments directly; the footer placeholder shares this list but
            // never gets here, because its holder fails the type check above.
            StoryComment comment = comments.get(position);
            
            ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
            replyHolder.contentView.setText(comment.getContent());
            replyHolder.userNameView.setText(comment.getUserName());
            
            // Formats the converted timestamp as year, month and day, using the device's default
            // locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            replyHolder.dateView.setText(sdf.format(new Date(TimeUtils.utcToTimestamp(comment.getCreateTime()))));
            
            // Appending an empty string turns the count into text, so a count of 12 is shown as
            // "12".
            replyHolder.likeButton.setText(comment.getLikeCount() + "");
            replyHolder.likeButton.setLeftImage(comment.isLiked() ? R.drawable.icon_story_comment_liked : R.drawable.icon_story_comment_like);
            // A fresh listener is attached on every bind, so a recycled row never keeps the
            // position of the reply it showed before.
            replyHolder.likeButton.setOnClickListener(new LikeClickListener(this, position));
            
            replyHolder.moreButton.setOnClickListener(new MultiClickListener(this, comment, position));
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        // Reached only when getItemCount is above zero, so comments is already non-null whenever
        // this runs.
        return comments.get(position).getItemType();
    }
    
    @Override
    public int getItemCount() {
        // comments stays null until the first init or update call, and the list shows no rows
        // until then.
        return comments == null ? 0 : comments.size();
    }
    
    /**
     * Copies each entry's current liked flag into its original-liked flag, the footer placeholder
     * included.
     */
    public final void syncLikeStates() {
        for (StoryComment comment : comments) {
            comment.setOriginalLiked(comment.isLiked());
        }
    }
    
    public void init(List<StoryComment> list) {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        // Clearing the list also drops the old footer, so init never needs to look for one.
        this.comments.clear();
        // A null or empty page leaves only the footer; with null, comments ends up as a single
        // entry of type 1 and the count is 1.
        if (list != null && list.size() > 0) {
            this.comments.addAll(list);
        }
        // 添加加载更多 footer
        StoryComment loadMore = new StoryComment();
        loadMore.setItemType(1);
        this.comments.add(loadMore);
        syncLikeStates();
        notifyDataSetChanged();
    }
    
    public void update(List<StoryComment> list) {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        // 移除现有的 loadMore footer
        if (this.comments.size() > 0 && this.comments.get(this.comments.size() - 1).getItemType() == 1) {
            this.comments.remove(this.comments.size() - 1);
        }
        if (list != null && list.size() > 0) {
            this.comments.addAll(list);
        }
        // 添加新的 loadMore footer
        StoryComment loadMore = new StoryComment();
        loadMore.setItemType(1);
        this.comments.add(loadMore);
        syncLikeStates();
        // A full refresh is used because the footer moves and an unknown number of rows are added.
        notifyDataSetChanged();
    }
}

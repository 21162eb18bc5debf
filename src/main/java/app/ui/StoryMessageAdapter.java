/*
 * Lists community notification messages. Each row's text is built from the message type code using
 * string resources, and read messages are dimmed. A row tap is handled by `MultiClickListener`
 * kind 2, which reads this adapter's `listener` and `messages` fields directly, so the owner must
 * set both. A null `messages` list yields zero rows.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.community.StoryMessage;

import java.util.List;

public class StoryMessageAdapter extends RecyclerView.Adapter {
    /**
     * Must be a `CommunityFragment` for row taps to act; with null, taps are ignored.
     */
    public StoryMessageListener listener;
    /**
     * Also serialized as a whole whenever a message is tapped, to save read state.
     */
    public List<StoryMessage> messages;

    @Override
    public int getItemCount() {
        if (messages == null) {
            return 0;
        }
        return messages.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StoryMessageViewHolder holder2 = (StoryMessageViewHolder) holder;
        StoryMessage message = messages.get(position);
        // A type outside 1 to 9, or a missing context, leaves the row text empty.
        String str = "";
        Context context = holder2.content.getContext();
        if (context != null) {
            switch (message.getType()) {
                case 7:
                    str = context.getString(R.string.community_notif_involvedstoryprayed);
                    break;
                case 6:
                    str = context.getString(R.string.community_notif_involvedstoryreplied);
                    break;
                case 5:
                    str = context.getString(R.string.community_notif_prayother);
                    break;
                case 4:
                    str = context.getString(R.string.community_notif_replyother);
                    break;
                case 3:
                    str = context.getString(R.string.community_notif_prayed);
                    break;
                case 2:
                    // Type 2 shows the replier's name, unless it is empty or equals the anonymous
                    // label, in which case the placeholder is shown.
                    String replied = context.getString(R.string.community_notif_replied_placeholder);
                    if (!(TextUtils.isEmpty(message.getUserName())
                            || context.getString(R.string.community_anonymous).equals(message.getUserName()))) {
                        replied = message.getUserName();
                    }
                    str = String.format(context.getString(R.string.community_notif_replied), replied);
                    break;
                case 1:
                    str = context.getString(R.string.community_notif_add);
                    break;
                case 8:
                    str = context.getString(R.string.community_notif_picked);
                    break;
                case 9:
                    // Type 9 fills three format arguments. The replied-to name falls back to the
                    // placeholder, the commenter's name falls back to the anonymous label, and the
                    // third argument is the comment text.
                    String comment_replied_user_name = context.getString(R.string.community_notif_replied_placeholder);
                    if (!TextUtils.isEmpty(message.getUserName())) {
                        comment_replied_user_name = message.getUserName();
                    }
                    String comment_prayer_user_name = context.getString(R.string.community_anonymous);
                    if (!TextUtils.isEmpty(message.getCommentUserName())) {
                        comment_prayer_user_name = message.getCommentUserName();
                    }
                    str = String.format(context.getString(R.string.community_notif_comment_prayed),
                            new Object[]{comment_replied_user_name, comment_prayer_user_name, message.getCommentContent()});
                    break;
            }
        }

        holder2.content.setText(str);
        // Read messages are drawn at 40% opacity so unread ones stand out.
        holder2.content.setAlpha(message.isRead() ? 0.4f : 1.0f);
        // The position is captured at bind time for the click handler.
        holder2.itemView.setOnClickListener(
                new MultiClickListener(this, message, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.layout_story_message_item, parent, false);
        return new StoryMessageViewHolder(view);
    }

    /**
     * Holds only the message text view, the one view updated on bind.
     */
    public class StoryMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView content;

        public StoryMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView user = itemView.findViewById(R.id.tv_message_user);
            content = itemView.findViewById(R.id.tv_message_content);
        }
    }

    /**
     * Empty marker type; the click handler casts the implementation to `CommunityFragment`.
     */
    public interface StoryMessageListener {
    }
}

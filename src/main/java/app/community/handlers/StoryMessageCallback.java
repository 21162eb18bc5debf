package app.community.handlers;

import android.view.View;

import com.dradaza.bible.entity.community.StoryMessage;
import com.dradaza.bible.entity.community.StoryMessageList;
import com.dradaza.bible.ui.community.CommunityFragment;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.StoryMessageAdapter;
import app.ui.StoryMessageListType;
import app.analytics.EventTracker;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import util.JsonUtil;

/**
 * Replaces the adapter's story messages with the fetched ones and keeps each message's unread flag
 * across fetches. It shows the message dot when a message is newer than the last time messages
 * were opened.
 */
public class StoryMessageCallback extends ResponseHandler<ApiResponse<StoryMessageList>> {
    public final CommunityFragment fragment;

    public StoryMessageCallback(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<StoryMessageList> response) {
        if (response != null) {
            StoryMessageAdapter adapter = this.fragment.adapter;
            StoryMessageList list = response.getData();
            if (list != null) {
                List<StoryMessage> messages = list.messages;
                // An empty or missing list leaves the adapter's current messages untouched.
                if (messages != null && messages.size() != 0) {
                    if (adapter.messages == null) {
                        adapter.messages = new ArrayList<>();
                    }
                    adapter.messages.clear();
                    adapter.messages.addAll(list.messages);
                    // Carry over the unread state saved from the previous fetch
                    List savedMessages = (List) JsonUtil.fromJson(SPUtil.getInstant().get("story_message_data", ""),
                            new StoryMessageListType(adapter).getType());
                    if (savedMessages != null && savedMessages.size() != 0) {
                        // Flags are matched by id. Example: saved {1: read, 2: unread} and fetched
                        // 1, 2, 3 give 1 read, 2 unread, and 3 keeps the flag the server sent.
                        for (StoryMessage message : adapter.messages) {
                            for (StoryMessage savedMessage : (List<StoryMessage>) savedMessages) {
                                if (message.getId() == savedMessage.getId()) {
                                    message.setUnread(savedMessage.isUnread());
                                }
                            }
                        }
                    } else {
                        // With nothing saved, every fetched message counts as unread.
                        for (StoryMessage message : adapter.messages) {
                            message.setUnread(true);
                        }
                    }
                    // The list is saved after merging so the next fetch can carry these flags
                    // over.
                    SPUtil.getInstant().save("story_message_data", JsonUtil.toJson(adapter.messages));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // This part runs even without a response, using whatever messages the adapter already
        // holds.
        CommunityFragment fragment = this.fragment;
        long lastOpenTime = SPUtil.getInstant().get("last_open_story_message_time", 0L).longValue();
        List<StoryMessage> messages = fragment.adapter.messages;
        if (messages != null && messages.size() != 0) {
            for (StoryMessage message : messages) {
                long createTime = TimeUtils.utcToTimestamp(message.getCreateTime());
                // lastMessageTime only grows here. Example: last open 1000 with messages at 900
                // and 1200 gives lastMessageTime 1200, so the dot is shown.
                if (createTime > fragment.lastMessageTime) {
                    fragment.lastMessageTime = createTime;
                }
                if (fragment.getGoodPersonFlag() != 0 && message.getType() == 4) {
                    SPUtil.getInstant().save("is_good_person", 0);
                }
            }
            if (fragment.lastMessageTime > lastOpenTime) {
                fragment.binding.messageDot.setVisibility(View.VISIBLE);
                EventTracker.getInstance().logEvent("Community_Main_Notif");
            } else {
                fragment.binding.messageDot.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * One click listener class serves five list adapters. Each constructor fixes `kind` and stores the
 * adapter as `owner`, along with the row's item and position. `onClick` switches on `kind` and
 * casts `owner` and `item` back to the matching types. Kind 0 handles verse taps in the reading
 * view: it either toggles a verse in a capped multi-selection, or selects one verse and opens the
 * tools popup, fetching other users' notes over HTTP when needed. Kinds 1 to 4 handle picking a
 * share image, opening a story from a message, opening a comment's menu dialog and forwarding a
 * quiz calendar tap.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.entity.community.StoryComment;
import com.dradaza.bible.entity.community.StoryMessage;
import com.dradaza.bible.entity.img.ShareImage;
import com.dradaza.bible.entity.quiz.QuizCalendarItemBean;
import com.dradaza.bible.ui.community.CommunityCommentMoreDialog;
import com.dradaza.bible.ui.community.CommunityFragment;
import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.views.quizcalendar.QuizCalendarAdapter;

import app.analytics.AnalyticsLogger;
import app.analytics.EventTracker;
import app.net.HttpClient;
import app.popup.NotesLoadCallback;
import app.popup.ReadToolsPopup;
import app.read.ReadFragmentCallback;
import app.callback.ChapterSelectListener;
import app.bible.support.UserSession;
import n2.NoteRequest;
import util.DensityUtils;
import util.JsonUtil;

import java.util.List;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * The bound row's data, typed as `ChapterContent`, `ShareImage`, `StoryMessage`,
     * `StoryComment` or `QuizCalendarItemBean`, depending on `kind`.
     */
    public final Object item;
    /**
     * The adapter that created this listener; `onClick` casts it back to the adapter type that
     * matches `kind`.
     */
    public final Object owner;
    /**
     * Set only by the constructors, to a value from 0 to 4, and used to choose the branch in
     * `onClick`.
     */
    public final int kind;
    /**
     * The adapter position captured when the row was bound; it is not read again at click time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ReadContentAdapter adapter = (ReadContentAdapter) owner;
                int position = this.position;
                ChapterContent item = (ChapterContent) this.item;

                // A position of -1 skips all handling, including the analytics event at the end.
                if (position != -1) {
                    // While the multi-select bar is visible, a tap toggles the verse's membership
                    // in the selection instead of opening the popup.
                    if (adapter.fragment.isMultiSelectVisible()) {
                        // the multi-selection is limited in total text length and in count
                        int totalLength = 0;
                        // Sums the text lengths of the verses already selected, to check the
                        // total-length cap before adding another one.
                        for (int i = 0; i < adapter.selectedContents.size(); i++) {
                            totalLength += adapter.selectedContents.get(i).getContent().length();
                        }
                        // The caps apply only to verses not yet selected, so deselecting is never
                        // blocked. For example, with selected lengths 300 and 450 (total 750),
                        // tapping a 60-character verse gives 810, which is at least 800, so tip 2
                        // shows and nothing is added.
                        if (!adapter.containsContent(item) && adapter.listener != null) {
                            if (item.getContent().length() + totalLength >= 800) {
                                ((ReadFragmentCallback) adapter.listener).fragment.readTipPopup.showTip(2);
                                return;
                            }
                            // The length check runs first, so a verse that breaks both caps shows
                            // tip 2; a sixth new verse within the length cap shows tip 1.
                            if (adapter.selectedContents.size() == 5) {
                                ((ReadFragmentCallback) adapter.listener).fragment.readTipPopup.showTip(1);
                                return;
                            }
                        }
                        // The toggle works on the fragment's `chapterAdapter` and re-reads the
                        // verse by position rather than using `item`. With no listener, the click
                        // falls through to the single-selection handling below.
                        ChapterSelectListener listener = adapter.listener;
                        if (listener != null) {
                            ReadFragmentCallback callback = (ReadFragmentCallback) listener;
                            List<ChapterContent> contents = callback.fragment.chapterAdapter.getContents();
                            if (position >= 0 && position < contents.size()) {
                                ChapterContent content = contents.get(position);
                                if (!callback.fragment.chapterAdapter.containsContent(content)) {
                                    callback.fragment.chapterAdapter.addContent(content);
                                    return;
                                }
                                ReadContentAdapter contentAdapter = callback.fragment.chapterAdapter;
                                boolean removed = false;
                                // Matching is by `getId`, so a different instance of the same
                                // verse is still removed. Only the first match is removed, and the
                                // row is redrawn only if something was removed.
                                for (int i = 0; i < contentAdapter.selectedContents.size(); i++) {
                                    if (content.getId() == contentAdapter.selectedContents.get(i).getId()) {
                                        contentAdapter.selectedContents.remove(i);
                                        removed = true;
                                        break;
                                    }
                                }
                                if (removed) {
                                    contentAdapter.notifyContentChanged(content);
                                }
                                return;
                            }
                            // Both multi-select exits return here, so toggles never log the
                            // `read_click` event.
                            return;
                        }
                    }
                    // If a verse is already selected, any tap clears the selection and dismisses
                    // the menu instead of selecting the tapped verse.
                    if (adapter.findSelectedIndex() >= 0) {
                        ChapterSelectListener listener = adapter.listener;
                        if (listener != null) {
                            ReadFragmentCallback callback = (ReadFragmentCallback) listener;
                            if (callback.fragment.readMenuPopup.isShowing()) {
                                callback.fragment.readMenuPopup.dismiss();
                            }
                            callback.fragment.chapterAdapter.clearSelection();
                        }
                    } else {
                        // Marks the tapped verse selected and redraws its row before any popup is
                        // shown.
                        item.setSelected(true);
                        adapter.notifyItemChanged(position);
                        ChapterSelectListener listener = adapter.listener;
                        if (listener != null) {
                            ReadFragmentCallback callback = (ReadFragmentCallback) listener;
                            if (callback.fragment.readMenuPopup.isShowing()) {
                                callback.fragment.readMenuPopup.dismiss();
                            }
                            List<ChapterContent> contents = callback.fragment.chapterAdapter.getContents();
                            if (position >= 0 && position < contents.size()) {
                                ChapterContent content = contents.get(position);
                                // Only a positive sentence number opens the popup; 0 or a negative
                                // value leaves the verse selected with no menu.
                                if (NumberUtils.String2Int(content.getSentence()) != 0) {
                                    ReadToolsPopup popup = callback.fragment.readMenuPopup;
                                    if (NumberUtils.String2Int(content.getSentence()) > 0) {
                                        popup.currentChapter = content;
                                        // The note button is hidden when the verse already carries
                                        // the user's own note.
                                        if (content.isMyNote()) {
                                            popup.binding.tvPopNote.setVisibility(View.GONE);
                                        } else {
                                            popup.binding.tvPopNote.setVisibility(View.VISIBLE);
                                        }
                                        popup.updateHighlightButton(content.isHightLight());
                                        // Other users' notes are fetched only for a logged-in
                                        // user. In that case the popup opens at once with its list
                                        // visible and a loading footer, and the request runs after
                                        // it.
                                        if (UserSession.getInstance().isLoggedIn()) {
                                            if (content.isOtherNote()) {
                                                popup.binding.recyclerview.setVisibility(View.VISIBLE);
                                                popup.footerView.showIdle();
                                                popup.footerView.showLoadding();
                                                popup.setAnimationStyle(-1);
                                                int measuredHeight = popup.binding.contentLayout.getMeasuredHeight();
                                                // The content height is 0 before the first layout
                                                // pass, so a 120dp estimate stands in for
                                                // positioning.
                                                if (measuredHeight == 0) {
                                                    measuredHeight = DensityUtils.dp2px(120.0F);
                                                }
                                                // place the popup above the clicked verse, or below it if there is no room
                                                int y = (int) view.getY() - measuredHeight
                                                        - MetricsUtils.dip2px(popup.context, 5.0F);
                                                // The fallback is viewY + view height - popup height
                                                // + 35dp. For example, at density 3 with viewY 200
                                                // and popup height 360, the first try gives 200 -
                                                // 360 - 15 = -175; with a view height of 240 the
                                                // fallback gives 240 + 200 - 360 + 105 = 185.
                                                if (y < 0) {
                                                    int viewY = (int) view.getY();
                                                    int belowY = view.getMeasuredHeight() + viewY - measuredHeight;
                                                    y = MetricsUtils.dip2px(popup.context, 35.0F) + belowY;
                                                }
                                                // The popup covers the window from (0,0), and only
                                                // its scroll content is moved, so `y` is measured in
                                                // decor-view coordinates.
                                                popup.binding.nestedScrollview.setX(0.0F);
                                                popup.binding.nestedScrollview.setY(y);
                                                popup.setAnimationStyle(R.style.ReadToolsPopWindowAnim);
                                                // The animation style is set only once the content
                                                // has been placed, just before the popup is shown.
                                                popup.showAtLocation(((Activity) popup.context).getWindow().getDecorView(),
                                                        0, 0, 0);
                                                // The request identifies the notes by user, chapter,
                                                // Bible edition, space and sentence. The response
                                                // goes to `NotesLoadCallback` together with the
                                                // popup and the verse.
                                                NoteRequest request = new NoteRequest();
                                                request.user_id = UserSession.getInstance().getUserId();
                                                request.chapter = (int) content.getChapter_id();
                                                request.edition_id = BibleDbHelper.getInstance()
                                                        .getCurrentBibleEditionId();
                                                request.space = content.getSpace();
                                                request.sentence = NumberUtils.String2Int(content.getSentence());
                                                new HttpClient(App.context).requestAsync(request,
                                                        new NotesLoadCallback(popup, content));
                                            } else if (content.isMyNote() && (content.getNoteItemBeans() == null
                                                    || content.getNoteItemBeans().size() == 0)) {
                                                // The user's own note with no cached note items is
                                                // loaded first; otherwise the popup opens directly
                                                // above the tapped view.
                                                popup.loadNotes(content);
                                            } else {
                                                popup.showAboveView(view);
                                            }
                                        } else if (content.isMyNote()) {
                                            popup.loadNotes(content);
                                        } else {
                                            popup.showAboveView(view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the single-selection path, or multi-select without a listener, reaches
                    // this event.
                    AnalyticsLogger.getInstance().logActionEvent("read_click", "event");
                }
                return;
            }
            case 1: {
                ShareImageAdapter adapter = (ShareImageAdapter) owner;
                int position = this.position;
                ShareImage item = (ShareImage) this.item;

                // Stores the chosen index and then redraws every row, so the previously chosen
                // image loses its selected look before the listener receives the image.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                ShareImageAdapter.ShareImageClickListener listener = adapter.listener;
                if (listener != null) {
                    listener.onClickShareImage(item);
                }
                return;
            }
            case 2: {
                StoryMessageAdapter adapter = (StoryMessageAdapter) owner;
                StoryMessage item = (StoryMessage) this.item;
                int position = this.position;

                // Without a listener the tap does nothing, and the message stays unread.
                if (adapter.listener != null) {
                    // Marks the message read, redraws its row, and saves the whole message list as
                    // JSON under `story_message_data`, so read state is kept between launches.
                    item.setRead(true);
                    adapter.notifyItemChanged(position);
                    SPUtil.getInstant().save("story_message_data", JsonUtil.toJson(adapter.messages));
                    // The listener must be a `CommunityFragment`. Its message dot and list are
                    // hidden before the story is opened by its id.
                    CommunityFragment fragment = (CommunityFragment) adapter.listener;
                    fragment.binding.messageDot.setVisibility(View.GONE);
                    fragment.binding.messageList.setVisibility(View.GONE);
                    CommunityInfoActivity.start(fragment.getContext(), item.getStoryId());
                    EventTracker.getInstance().logEvent("Community_story_with_message");
                }
                return;
            }
            case 3: {
                CommentReplyAdapter adapter = (CommentReplyAdapter) owner;
                StoryComment item = (StoryComment) this.item;
                int position = this.position;

                // Each tap builds a new dialog, seeded with the comment's current like state.
                CommunityCommentMoreDialog dialog = new CommunityCommentMoreDialog();
                dialog.liked = item.isLiked();
                // The dialog labels its like option from liked. Its listener keeps the adapter and
                // this position.
                dialog.listener = new CommentMoreListener(adapter, position);
                // The adapter's context must be an `AppCompatActivity` so that its fragment
                // manager can host the dialog.
                dialog.showReportIssue(((AppCompatActivity) adapter.context).getSupportFragmentManager());
                return;
            }
            case 4: {
                QuizCalendarAdapter adapter = (QuizCalendarAdapter) owner;
                int position = this.position;
                QuizCalendarItemBean item = (QuizCalendarItemBean) this.item;
                // The whole tap, including the clicked view, is passed to the adapter's static
                // handler.
                QuizCalendarAdapter.onItemClick(adapter, position, item, view);
                return;
            }
        }
    }

    /**
     * Each constructor is selected by the owner's static type, and that choice fixes which
     * `onClick` branch runs. Some overloads take position before item and others item before
     * position.
     */
    public MultiClickListener(ReadContentAdapter owner, int position, ChapterContent item) {
        this.kind = 0;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    public MultiClickListener(ShareImageAdapter owner, int position, ShareImage item) {
        this.kind = 1;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    public MultiClickListener(StoryMessageAdapter owner, StoryMessage item, int position) {
        this.kind = 2;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    public MultiClickListener(CommentReplyAdapter owner, StoryComment item, int position) {
        this.kind = 3;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }


    public MultiClickListener(QuizCalendarAdapter owner, int position, QuizCalendarItemBean item) {
        this.kind = 4;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }
}

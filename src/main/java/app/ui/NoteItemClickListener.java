/*
 * Toggles the like on a note row. likeState 0 means not liked, so the click likes the note; any
 * other value unlikes it. Both paths need a logged-in user and otherwise open the registration
 * screen. Notes with no note book id are changed only in memory and the row is redrawn. Other
 * notes send a like or unlike request through the popup's noteApi, and the callback gets the
 * popup, the position and the clicked view. The whole click is ignored when the adapter has no
 * noteActionListener, which is assumed to be a ReadToolsPopup.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.note.NoteItemBean;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.NumberUtils;

import app.bible.support.UserSession;
import app.notes.NoteLikeRequest;
import app.notes.NoteUnlikeRequest;
import app.popup.NoteLikeCallback;
import app.popup.NoteUnlikeCallback;
import app.popup.ReadToolsPopup;

public class NoteItemClickListener implements View.OnClickListener {

    public final NoteListAdapter adapter;
    public final NoteItemBean note;
    public final NoteListAdapter.NoteViewHolder holder;

    public NoteItemClickListener(NoteListAdapter adapter,  NoteItemBean item, NoteListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.note = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.noteActionListener != null) {
            // The branch is chosen from the note bound at construction, while the changes below
            // act on the item the popup's adapter holds at the current position.
            if (note.getLikeState() == 0) {
                ReadToolsPopup readToolsPopup = (ReadToolsPopup) adapter.noteActionListener;
                // Position is read at click time, so it reflects inserts or removals made after
                // the row was bound.
                int position = holder.getAdapterPosition();
                if (!UserSession.getInstance().isLogin()) {
                    Intent intent = new Intent(readToolsPopup.context, RegisterGuiActivity.class);
                    readToolsPopup.context.startActivity(intent);
                } else {
                    NoteItemBean item = (NoteItemBean)readToolsPopup.noteAdapter.getItem(position);
                    if (item != null) {
                        // A note book id of 0 or below is handled locally: the state becomes liked
                        // and the count goes up by one, for example 4 becomes 5, with no network
                        // call.
                        if (item.getNoteBookId() <= 0) {
                            item.setLikeState(1);
                            item.setLikeCount(item.getLikeCount() + 1);
                            readToolsPopup.noteAdapter.notifyItemChanged(position);
                        }else {
                            // The like request carries the liking user, the current Bible edition,
                            // the note's book id, the popup's current chapter and verse, and the
                            // note owner's token and id.
                            NoteLikeRequest noteLikeBean = new NoteLikeRequest();
                            noteLikeBean.user_id = UserSession.getInstance().getUserId();
                            noteLikeBean.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
                            noteLikeBean.note_book_id = ((NoteItemBean) readToolsPopup.noteAdapter.getItem(position)).getNoteBookId();
                            // getChapter_id is narrowed to int, and the sentence string is turned
                            // into an int by NumberUtils.String2Int.
                            noteLikeBean.chapter = (int) readToolsPopup.currentChapter.getChapter_id();
                            noteLikeBean.chapter_name = readToolsPopup.currentChapter.getChapter();
                            noteLikeBean.space = readToolsPopup.currentChapter.getSpace();
                            noteLikeBean.sentence = NumberUtils.String2Int(readToolsPopup.currentChapter.getSentence());
                            noteLikeBean.user_name = ((UserInfo) UserSession.getInstance().userInfo).getUserName();
                            noteLikeBean.firebase_token = ((NoteItemBean) readToolsPopup.noteAdapter.getItem(position)).getFirebaseToken();
                            noteLikeBean.note_user_id = ((NoteItemBean) readToolsPopup.noteAdapter.getItem(position)).getUserId();

                            // The like state and count are not changed here; for server-backed
                            // notes that is left to NoteLikeCallback.
                            readToolsPopup.noteApi.requestAsync(noteLikeBean, new NoteLikeCallback(readToolsPopup, position, view));
                        }
                    }
                }
                    
            } else {
                ReadToolsPopup readToolsPopup = (ReadToolsPopup) adapter.noteActionListener;
                int position = holder.getAdapterPosition();
                if (!UserSession.getInstance().isLogin()) {
                    Intent intent = new Intent(readToolsPopup.context, RegisterGuiActivity.class);
                    readToolsPopup.context.startActivity(intent);
                } else {
                    NoteItemBean item = (NoteItemBean)readToolsPopup.noteAdapter.getItem(position);
                    if (item != null) {
                        // Local unlike: the state is cleared and the count drops by one but never
                        // below zero, so 3 becomes 2 and 0 stays 0.
                        if (item.getNoteBookId() <= 0) {
                            item.setLikeState(0);
                            int count = item.getLikeCount();
                            if (count > 0) {
                                item.setLikeCount(--count);
                            }
                            readToolsPopup.noteAdapter.notifyItemChanged(position);
                        }else {
                            // The unlike request carries only the user, the edition and the note's
                            // book id, not the chapter or owner fields that the like request
                            // sends.
                            NoteUnlikeRequest unlikeBean = new NoteUnlikeRequest();
                            unlikeBean.user_id = UserSession.getInstance().getUserId();
                            unlikeBean.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
                            unlikeBean.note_book_id = ((NoteItemBean) readToolsPopup.noteAdapter.getItem(position)).getNoteBookId();

                            readToolsPopup.noteApi.requestAsync(unlikeBean, new NoteUnlikeCallback(readToolsPopup, position, view));
                        }
                    }
                }

            }
        }
    }
}

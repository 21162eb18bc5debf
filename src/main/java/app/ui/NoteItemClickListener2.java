/*
 * Handles the three clicks NoteAdapter wires up for one row: opening, deleting and editing the
 * item, chosen by action. Nothing beyond closing the swipe layout happens unless the adapter's
 * listener is set. When it is, the listener is cast to MyNotesActivity, and the row's bean is read
 * from that activity's adapter at the position the holder reports at click time. Opening hands the
 * bean back to the caller and finishes the activity. Deleting passes a record built from the bean
 * to BookNoteDbManager and removes the row, and editing starts NoteEditActivity for a result.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.analytics.EventTracker;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.note.BookMark;
import com.dradaza.bible.dao.note.BookNote;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.note.Highlight;
import com.dradaza.bible.entity.note.BibleOriContentBean;
import com.dradaza.bible.entity.note.MyNoteItemBean;
import com.dradaza.bible.ui.read.MyNotesActivity;
import com.dradaza.bible.ui.read.NoteEditActivity;
import util.JsonUtil;

public final class NoteItemClickListener2 implements View.OnClickListener {

	// 0: open item, 1: delete, other: edit
	public final int action;
	public final NoteAdapter adapter;
	public final NoteAdapter.NoteViewHolder viewHolder;

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: {
				NoteAdapter.NoteActionListener noteActionListener = adapter.listener;
				if (noteActionListener != null) {
					int position = viewHolder.getAbsoluteAdapterPosition();
					MyNotesActivity activity = (MyNotesActivity) noteActionListener;
					// A negative position means the row is no longer bound; the activity then
					// stays open and no event is logged.
					if (position >= 0) {
						EventTracker.getInstance().logEvent("read_myNotes_startReading");
						MyNoteItemBean item = (MyNoteItemBean) activity.adapter.getItem(position);
						Intent intent = new Intent();
						intent.putExtra("item_note_bean", item);
						intent.putExtra("note_position", position);
						// The caller gets back the clicked bean and its
						// position.
						activity.setResult(Activity.RESULT_OK, intent);
						activity.finish();
					}
				}
				return;
			}
			case 1: {
				// The swipe layout is closed first, whether or not a listener is set, so the
				// buttons slide shut even when nothing else happens.
				viewHolder.swipeLayout.close();
				NoteAdapter.NoteActionListener noteActionListener = adapter.listener;
				if (noteActionListener != null) {
					int position = viewHolder.getAbsoluteAdapterPosition();
					// A row that is being removed reports a negative position, and nothing happens.
					if (position < 0) {
						return;
					}
					MyNotesActivity activity = (MyNotesActivity) noteActionListener;
					// funcType decides which kind of record is deleted: 1 notes, 2 bookmarks, 3
					// highlights. For any other value nothing is deleted or removed, but the
					// delete event below is still logged.
					int noteType = activity.funcType;
					if (noteType == 1) {
						BookNote note = new BookNote();
						MyNoteItemBean item = (MyNoteItemBean) activity.adapter.getItem(position);
						note.setNote_book_id(item.getNoteBookId());
						note.setUser_id(item.getUserId());
						note.setEdition_id(item.getEditionId());
						note.setChapter(item.getChapterId());
						note.setSpace(item.getSpace());
						// The note record carries the bean's original contents serialised as JSON
						// in its notebook field.
						note.setNotebook(JsonUtil.toJson(item.getOriContents()));
						BookNoteDbManager.getInstance().delBookNote(note);
						activity.adapter.remove(position);
					} else if (noteType == 3) {
						MyNoteItemBean item = (MyNoteItemBean) activity.adapter.getItem(position);
						Highlight highlight = new Highlight();
						highlight.setHighlight_id(item.getHighlightId());
						highlight.setUser_id(item.getUserId());
						highlight.setEdition_id(item.getEditionId());
						highlight.setChapter(item.getChapterId());
						highlight.setSpace(item.getSpace());
						highlight.setSentence(item.getSentence());
						BookNoteDbManager.getInstance().delHightlight(highlight);
						activity.adapter.remove(position);
					} else if (noteType == 2) {
						MyNoteItemBean item = (MyNoteItemBean) activity.adapter.getItem(position);
						BookMark mark = new BookMark();
						mark.setMark_id(item.getMarkId());
						mark.setUser_id(item.getUserId());
						mark.setEdition_id(item.getEditionId());
						mark.setChapter(item.getChapterId());
						mark.setSpace(item.getSpace());
						BookNoteDbManager.getInstance().delBookMark(mark);
						activity.adapter.remove(position);
					}
					EventTracker.getInstance().logEvent("read_myNotes_delete");
				}
				return;
			}
			default: {
				viewHolder.swipeLayout.close();
				NoteAdapter.NoteActionListener noteActionListener = adapter.listener;
				if (noteActionListener != null) {
					int position = viewHolder.getAbsoluteAdapterPosition();
					MyNotesActivity activity = (MyNotesActivity) noteActionListener;
					// Only funcType 1 opens the editor; for other values the click just closes the
					// swipe layout.
					if (activity.funcType == 1) {
						Intent intent = new Intent(activity, NoteEditActivity.class);
						MyNoteItemBean item = (MyNoteItemBean) activity.adapter.getItem(position);
						ChapterContent chapterContent = DaoManager.getInstance()
								.queryInSpaceOneContent(item.getChapterId(), item.getSpace(), item.getSentence());
						String content = "";
						String chapterName = chapterContent == null ? "" : chapterContent.getChapter();
						// The chapter id is put as a long and the sentence as a String, so the
						// editor must read them with those types.
						intent.putExtra("chartperid", (long) item.getChapterId());
						intent.putExtra("chartper", chapterName);
						intent.putExtra("space", item.getSpace());
						intent.putExtra("sentence", "" + item.getSentence());
						try {
							content = ((BibleOriContentBean) item.getOriContents().get(0)).getContent();
						} catch (Exception e) {
							// no original content: keep it empty
						}
						intent.putExtra("content", content);
						intent.putExtra("note_id", item.getNoteBookId());
						intent.putExtra("note_content", item.getContent());
						intent.putExtra("is_private", item.getIsPrivate());
						// The editor's result comes back to MyNotesActivity with request code 1.
						activity.startActivityForResult(intent, 1);
					}
				}
				return;
			}
		}
	}

	/**
	 * action picks the branch in onClick; NoteAdapter passes 0, 1 and 2.
	 */
	public NoteItemClickListener2(NoteAdapter adapter, NoteAdapter.NoteViewHolder viewHolder, int action) {
		this.action = action;
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}
}

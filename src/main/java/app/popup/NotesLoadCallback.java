/*
 * Handles the server response for a verse's notes. When there are notes, it fills the popup's note
 * list and shows the popup. When there are none, it may fall back to the locally stored note.
 * onFinish marks the footer complete on every outcome, so the load indicator stops.
 */
package app.popup;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.entity.note.GetNotesBean;
import com.dradaza.bible.entity.note.NoteItemBean;

import java.util.List;

public class NotesLoadCallback extends ResponseHandler<ApiResponse<GetNotesBean>> {

    public final ChapterContent content;
    public final ReadToolsPopup popup;

    public NotesLoadCallback(ReadToolsPopup popup, ChapterContent content) {
        this.popup = popup;
        this.content = content;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        popup.footerView.showComplete("");
    }

    @Override
    public void onSuccess(ApiResponse<GetNotesBean> response) {
        if (response == null || response.getData() == null || response.getData().getNotes() == null || response.getData().getNotes().size() == 0) {
            // With no server notes, the local fallback runs only when the verse carries the user's
            // own note and has no note items yet. loadNotes then reads the note from the database
            // and shows the popup itself.
            if (!content.isMyNote() || (content.getNoteItemBeans() != null && content.getNoteItemBeans().size() != 0)) {
                return;
            }
            popup.loadNotes(content);
            return;
        }
        List<NoteItemBean> noteItemBeans = response.getData().getNotes();
        if (noteItemBeans == null || noteItemBeans.size() == 0) {
            return ;
        }
        // Clearing first makes the server list replace whatever the adapter held, rather than add
        // to it.
        popup.noteAdapter.clear();
        popup.noteAdapter.addAll(noteItemBeans);
        popup.showPopup();
    }
}

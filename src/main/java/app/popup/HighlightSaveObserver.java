/*
 * Writes a verse's highlight to the note database after ReadToolsPopup looks up the stored
 * highlight for it on dismissal. The observer holds the verse and receives the lookup result. If a
 * row was found, it is recoloured and saved again; otherwise a new row is built from the verse and
 * saved. An analytics event is logged only when a new row is added.
 */
package app.popup;

import androidx.annotation.NonNull;

import app.bible.support.UserSession;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.note.Highlight;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.analytics.EventTracker;

public class HighlightSaveObserver extends SimpleSingleObserver<Highlight> {

    /**
     * The verse whose colour is written. It is read only when onSuccess runs, so the colour saved
     * is whatever the verse holds at that moment.
     */
    public final ChapterContent content;

    public HighlightSaveObserver(ChapterContent content) {
        this.content = content;
    }

    @Override
    public void onSuccess(@NonNull Highlight value) {
        Highlight params = value;
        // A positive chapter means the lookup found a stored row. Only its colour is refreshed
        // from the verse before the row is saved back.
        if (params.getChapter() > 0) {
            params.setColor(content.getHightLightColor());
            BookNoteDbManager.getInstance().saveHightlight(params);
        } else {
            // The new row is filled from the verse the popup closed on. addtime is in epoch
            // milliseconds.
            Highlight h = new Highlight();
            h.setUser_id(UserSession.getInstance().getUserId());
            h.setEdition_id(BibleDbHelper.getInstance().getCurrentBibleEditionId());
            h.setChapter((int) content.getChapter_id());
            h.setSpace(content.getSpace());
            // The verse keeps its sentence as a string, so it is converted to an int for the row.
            h.setSentence(NumberUtils.String2Int(content.getSentence()));
            h.setContent(content.getContent());
            h.setColor(content.getHightLightColor());
            h.setAddtime(System.currentTimeMillis());
            BookNoteDbManager.getInstance().saveHightlight(h);
            // Logged only for new rows; recolouring an existing row logs nothing.
            EventTracker.getInstance().logEventFrom("read_highlight", "增加高亮");
        }
    }
}

/*
 * Deletes a stored highlight once the lookup for it succeeds. ReadToolsPopup subscribes this
 * observer to the highlight query when the user turns a verse's highlight off.
 */
package app.popup;

import androidx.annotation.NonNull;

import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.note.Highlight;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class HighlightDeleteObserver extends SimpleSingleObserver<Highlight> {

    public HighlightDeleteObserver(ReadToolsPopup popup) {
    }

    @Override
    public void onSuccess(@NonNull Highlight value) {
        Highlight params = value;
        // A chapter of zero or less means the lookup found no stored highlight, so there is
        // nothing to delete.
        if (params.getChapter() > 0) {
            BookNoteDbManager.getInstance().delHightlight(params);
        }
    }
}

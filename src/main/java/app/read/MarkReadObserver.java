/*
 * Updates the mark-as-read button on the reading fragment from a read-mark lookup.
 */
package app.read;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.note.MarkRead;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class MarkReadObserver extends SimpleSingleObserver {

    public final ReadFragment fragment;

    public MarkReadObserver(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final Object o) {
        MarkRead markRead = (MarkRead) o;
        // A positive chapter id means already marked: the button shows a fixed mark and loses its
        // listener so it cannot be pressed again; otherwise the label returns and the fragment
        // handles clicks.
        if (markRead.getChapter_id() > 0) {
            fragment.markReadButton.setText("\u221a");
            fragment.markReadButton.setOnClickListener(null);
        } else {
            fragment.markReadButton.setText(R.string.reading_mark_as_read);
            fragment.markReadButton.setOnClickListener(fragment);
        }
    }
}

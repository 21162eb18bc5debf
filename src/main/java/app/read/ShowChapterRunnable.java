/*
 * Deferred step that enters multi-select on the reading screen: it shows the bottom action bar and
 * passes one verse to the adapter's addContent, while ClearSelectionClickListener reverses the
 * visible part.
 */
package app.read;

import android.view.View;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.ui.read.ReadFragment;

public class ShowChapterRunnable implements Runnable {

    public final ReadFragment fragment;
    public final ChapterContent readContent;

    public ShowChapterRunnable(ReadFragment fragment, ChapterContent content) {
        this.fragment = fragment;
        this.readContent = content;
    }

    @Override
    public void run() {
        fragment.multiSelectBottomLayout.setVisibility(View.VISIBLE);
        fragment.chapterAdapter.addContent(readContent);
    }
}

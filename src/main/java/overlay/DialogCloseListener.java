package overlay;

import android.view.View;

import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.views.chapterindex.v1.ChapterPagerView;

/**
 * A click listener shared by several screens; what a click does depends on the owner given to the
 * constructor.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Object owner;

    public DialogCloseListener(ReadFragment fragment) {
        this.owner = fragment;
    }

    public DialogCloseListener(ChapterPagerView pagerView) {
        this.owner = pagerView;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof ReadFragment) {
            // "Read the whole chapter" under a plan part that shows only some verses.
            ReadFragment fragment = (ReadFragment) owner;
            fragment.loadChapter(fragment.chapterId, fragment.chapterSpace, null);
        } else if (owner instanceof ChapterPagerView) {
            // The chapter index's reading-history button.
            ((ChapterPagerView) owner).onHistoryClick(view);
        }
    }
}

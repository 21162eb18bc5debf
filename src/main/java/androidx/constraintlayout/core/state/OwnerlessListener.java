/*
 * Three shared instances serve three roles. Every instance carries all the callbacks, so the role
 * one plays depends only on where it is registered. Only the chapter-reference click does any
 * work: it packs the tapped reference into a OneDay and sends it to the main activity.
 */
package androidx.constraintlayout.core.state;

import android.content.Intent;

import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.HomeVerticalGuideDialog;
import com.dradaza.bible.utils.OnChapterSpanClickListener;
import com.dradaza.bible.utils.SpanItem;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Listeners of the app's own (not ConstraintLayout's) that need no owner: the end of the review
 * flow, a tap on a Bible reference in a comment, and the host of the vertical home guide.
 */
public final class OwnerlessListener implements OnCompleteListener, OnChapterSpanClickListener, HomeVerticalGuideDialog.GuideHost {
    /** A tapped Bible reference opens the reader at that passage. */
    public static final OwnerlessListener chapterSpanClick = new OwnerlessListener();
    /** The review flow has ended; the app goes on whatever its result. */
    public static final OwnerlessListener reviewComplete = new OwnerlessListener();
    /** The vertical home guide asks nothing of its host when it closes. */
    public static final OwnerlessListener guideHost = new OwnerlessListener();

    /**
     * The task's result is not read, so success and failure are handled alike.
     */
    @Override
    public void onComplete(Task task) {
    }

    @Override
    public void onChapterSpanClick(SpanItem item) {
        OneDay day = new OneDay();
        day.setChapter_id(item.getChapterId());
        day.setSpace(item.getSpace());
        // The range ends are stored as strings, e.g. from 3 to 5 is kept as "3" and "5".
        day.setFrom(String.valueOf(item.getFrom()));
        day.setTo(String.valueOf(item.getTo()));
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // one from it. CLEAR_TOP reuses an existing main activity and closes those above it.
        Intent intent = new Intent(App.context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("goto_read_one_day_bean", day);
        App.context.startActivity(intent);
    }
}

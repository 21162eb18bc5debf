/*
 * Single observer for the mark-read query. On success it turns the returned count and the
 * chapter's text from DaoManager into encouragement texts, and pushes them into the view model's
 * encourageData, which the activity observes.
 */
package viewmodel;

import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.EncourageModel;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.TimeUtils;

import bible.offline.lite.kjvbible.R;

/**
 * After a chapter is marked read: the count of chapters marked read in its book becomes the
 * encouragement texts.
 */
public class MarkReadCallback extends SimpleSingleObserver<Long> {

    public final EncourageViewModel viewModel;
    public final EncourageActivity activity;
    public final long chapterId;

    public MarkReadCallback(EncourageViewModel viewModel, EncourageActivity activity, long chapterId) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.chapterId = chapterId;
    }

    @Override
    public void onSuccess(Long count) {
        EncourageModel model = new EncourageModel();
        model.title = activity.getString(R.string.success_text);
        // The count fills the first format argument as text and the chapter's text, looked up by
        // chapterId, the second: a count of 12 gives "12" in the first place.
        model.subTitle = String.format(activity.getString(R.string.markread_encourage_descr2),
                count + "", DaoManager.getInstance().getChapterTextWithId(chapterId));
        model.descr1 = activity.getString(R.string.markread_encourage_descr1);
        model.descr2 = TimeUtils.getTodayDate();
        // setValue needs the main thread, so the Single must deliver its result there; only
        // onSuccess is overridden in this class.
        viewModel.encourageData.setValue(model);
    }
}

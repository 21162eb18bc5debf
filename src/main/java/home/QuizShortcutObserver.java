/*
 * Opens the quiz from the home fragment's shortcut once quiz data has loaded: the quiz home screen
 * when the data is usable, otherwise the load screen. Unlike QuickQuizObserver, it does nothing at
 * all, logging included, once the fragment has no activity or has saved its state.
 */
package home;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.analytics.EventTracker;
import app.bible.support.BgmHelper;
import app.bible.support.QuizBgmHelper;

public class QuizShortcutObserver extends SimpleSingleObserver {
    public final com.dradaza.bible.ui.home.v4.HomeFragmentV4 fragment;

    public QuizShortcutObserver(com.dradaza.bible.ui.home.v4.HomeFragmentV4 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        QuizBean quiz = (QuizBean) result;
        android.content.Intent homeIntent;
        if (this.fragment.getActivity() != null && !this.fragment.isStateSaved()) {
            // This condition negates QuickQuizObserver's test, so any one failed check picks the
            // load screen. Examples are a null bean, an empty list, another language, a stored
            // version above version or discover_version, or music files not yet downloaded.
            if (quiz == null || quiz.list == null || quiz.list.size() == 0 || !BgmHelper.getCurrentLanguage().equals(quiz.language) || this.fragment.viewModel.getQuizVersion() > quiz.version || !QuizBgmHelper.isAllQuizBgmsDownloaded() || this.fragment.viewModel.getQuizVersion() > quiz.discover_version) {
                android.content.Intent loadIntent = new android.content.Intent(this.fragment.baseActivity, com.dradaza.bible.ui.quiz.QuizLoadDataActivity.class);
                loadIntent.putExtra("version", this.fragment.viewModel.getQuizVersion());
                loadIntent.putExtra("discover_version", this.fragment.viewModel.getQuizVersion());
                this.fragment.startActivity(loadIntent);
            } else {
                homeIntent = new android.content.Intent(this.fragment.baseActivity, com.dradaza.bible.ui.quiz.QuizHomeActivity.class);
                this.fragment.startActivity(homeIntent);
            }
            // The event is logged after either screen starts, and only inside the guard.
            EventTracker.getInstance().logEvent("Today_ShortCut_Quiz");
        }
    }
}

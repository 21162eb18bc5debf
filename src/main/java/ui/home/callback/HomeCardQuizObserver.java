/*
 * Runs after quiz data loads from the home card. It opens the quiz home screen when the cached
 * quiz is complete and current, and otherwise opens the loading screen. In both cases the shortcut
 * event is logged. Nothing happens, not even the event, when the fragment is detached or its state
 * is saved.
 */
package ui.home.callback;

import android.content.Intent;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.ui.home.PagerHomeCardImageFragment;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.analytics.EventTracker;
import app.bible.support.BgmHelper;
import app.bible.support.QuizBgmHelper;

public class HomeCardQuizObserver extends SimpleSingleObserver {
    public final PagerHomeCardImageFragment fragment;

    public HomeCardQuizObserver(PagerHomeCardImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        QuizBean quizBean = (QuizBean) o;
        // This early return also skips the analytics event below.
        if (fragment.getActivity() == null || fragment.isStateSaved()) {
            return;
        }
        // Every condition must pass to open the quiz home. The list must be non-empty, the
        // language must match the current language, and the view model's quiz version must be no
        // higher than both the bean's version and its discover_version. All quiz background music
        // must also be downloaded. Missing music alone is enough to send the user to the loading
        // screen.
        if (quizBean != null && quizBean.list != null && quizBean.list.size() != 0 &&
            BgmHelper.getCurrentLanguage().equals(quizBean.language) && fragment.viewModel.getQuizVersion() <= quizBean.version &&
            QuizBgmHelper.isAllQuizBgmsDownloaded() && fragment.viewModel.getQuizVersion() <= quizBean.discover_version) {
            Intent intent = new Intent(fragment.baseActivity, QuizHomeActivity.class);
            fragment.startActivity(intent);
        } else {
            // The loading screen gets the view model's quiz version as both of its extras.
            Intent intent = new Intent(fragment.baseActivity, QuizLoadDataActivity.class);
            intent.putExtra("version", fragment.viewModel.getQuizVersion());
            intent.putExtra("discover_version", fragment.viewModel.getQuizVersion());
            fragment.startActivity(intent);
        }
        // The event is logged after either screen starts, so it counts taps that got past the
        // state guard.
        EventTracker.getInstance().logEvent("Today_ShortCut_Quiz");
    }
}

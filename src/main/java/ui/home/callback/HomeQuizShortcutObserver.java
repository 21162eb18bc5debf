/*
 * Runs when the quiz shortcut on the main home fragment is tapped and the quiz data has loaded. It
 * compares the bean with the fragment's homeMode and pageState, which QuizVersionObserver and
 * QuizDiscoverVersionObserver fill from the server. It then opens either the quiz home or the
 * loading screen and logs the shortcut event.
 */
package ui.home.callback;

import android.content.Intent;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.ui.home.PagerHomeFragment;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.analytics.EventTracker;
import app.bible.support.BgmHelper;
import app.bible.support.QuizBgmHelper;

public class HomeQuizShortcutObserver extends SimpleSingleObserver {
    public final PagerHomeFragment fragment;

    public HomeQuizShortcutObserver(PagerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        QuizBean quizBean = (QuizBean) o;
        // This early return skips both navigation and the analytics event.
        if (fragment.getActivity() == null || fragment.isStateSaved()) {
            return;
        }
        // homeMode is compared with version and pageState with discover_version. For example,
        // homeMode 2 against a bean version of 1 fails and leads to the loading screen. The list
        // must be non-empty, the language must match, and all quiz background music must be
        // downloaded.
        if (quizBean != null && quizBean.list != null && quizBean.list.size() != 0 &&
            BgmHelper.getCurrentLanguage().equals(quizBean.language) && fragment.homeMode <= quizBean.version &&
            QuizBgmHelper.isAllQuizBgmsDownloaded() && fragment.pageState <= quizBean.discover_version) {
            Intent intent = new Intent(fragment.baseActivity, QuizHomeActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.baseActivity, QuizLoadDataActivity.class);
            // The loading screen gets both required versions so it can fetch data at least that
            // new.
            intent.putExtra("version", fragment.homeMode);
            intent.putExtra("discover_version", fragment.pageState);
            fragment.startActivity(intent);
        }
        EventTracker.getInstance().logEvent("Today_ShortCut_Quiz");
    }
}

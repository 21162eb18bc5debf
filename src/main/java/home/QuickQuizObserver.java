/*
 * Opens the quiz home screen from the quick part once quiz data has loaded, or the quiz load
 * screen when that data is not usable. In both cases it logs "Today_ShortCut_Quiz".
 */
package home;

import android.content.Intent;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.ui.home.v4.HomeQuickPartFragment;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.analytics.EventTracker;
import app.bible.support.BgmHelper;
import app.bible.support.QuizBgmHelper;

public class QuickQuizObserver extends SimpleSingleObserver {
    public final HomeQuickPartFragment fragment;
    public QuickQuizObserver(HomeQuickPartFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object data) {
        QuizBean quiz = (QuizBean) data;
        // The crossword-style checks apply (data present, current language, version at least the
        // stored one), plus two more: every quiz background music file must be downloaded, and the
        // stored version must not exceed discover_version. A stored version of 4 against version 4
        // and discover_version 3 goes to loading.
        if (quiz != null && quiz.list != null && quiz.list.size() != 0 && BgmHelper.getCurrentLanguage().equals(quiz.language) && this.fragment.viewModel.getQuizVersion() <= quiz.version && QuizBgmHelper.isAllQuizBgmsDownloaded() && this.fragment.viewModel.getQuizVersion() <= quiz.discover_version) {
            Intent homeIntent = new Intent(this.fragment.baseActivity, QuizHomeActivity.class);
            this.fragment.startActivity(homeIntent);
        } else {
            Intent loadIntent = new Intent(this.fragment.baseActivity, QuizLoadDataActivity.class);
            loadIntent.putExtra("version", this.fragment.viewModel.getQuizVersion());
            // Both extras carry the same stored quiz version.
            loadIntent.putExtra("discover_version", this.fragment.viewModel.getQuizVersion());
            this.fragment.startActivity(loadIntent);
        }
        EventTracker.getInstance().logEvent("Today_ShortCut_Quiz");
    }
}

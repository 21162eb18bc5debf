/*
 * Receives the loaded quiz data when the quiz shortcut is used, opens the quiz home screen if the
 * data and its background music are ready and the loading screen otherwise, and logs the tap.
 */
package ui.home.callback;

import android.content.Intent;

import app.analytics.EventTracker;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.ui.home.PagerQuickFragment;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.bible.support.BgmHelper;
import app.bible.support.QuizBgmHelper;

public class QuizEntryObserver extends SimpleSingleObserver {
    public final PagerQuickFragment fragment;
    public QuizEntryObserver(PagerQuickFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object o) {
        QuizBean bean = (QuizBean) o;
        // Every condition must hold: the data is present and non-empty, in the current language,
        // no older than the view model's quiz version under both version and discover_version, and
        // every quiz background track is downloaded; missing audio alone sends the user to
        // loading.
        if(bean != null && bean.list != null && bean.list.size() != 0 && BgmHelper.getCurrentLanguage().equals(bean.language) && this.fragment.viewModel.getQuizVersion() <= bean.version && QuizBgmHelper.isAllQuizBgmsDownloaded() && this.fragment.viewModel.getQuizVersion() <= bean.discover_version){
            Intent intent = new Intent(this.fragment.baseActivity, QuizHomeActivity.class);
            this.fragment.startActivity(intent);
        }else {
            Intent intent = new Intent(this.fragment.baseActivity, QuizLoadDataActivity.class);
            // The loading screen gets the view model's quiz version under both keys.
            intent.putExtra("version", this.fragment.viewModel.getQuizVersion());
            intent.putExtra("discover_version", this.fragment.viewModel.getQuizVersion());
            this.fragment.startActivity(intent);
        }
        // The tap is logged after the screen starts, on either branch.
        EventTracker.getInstance().logEvent("Today_ShortCut_Quiz");
    }
}

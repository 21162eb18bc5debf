/*
 * Receives the saved quiz data when the More tab's quiz entry is tapped and picks which screen to
 * open. It checks against the version read from the activity's HomeViewModel.
 */
package handlers;

import android.content.Intent;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.bible.support.BgmHelper;
import app.bible.support.QuizBgmHelper;
import app.home.HomeViewModel;
import app.viewmodel.factory.AppViewModelProviders;

/**
 * The More tab's quiz entry, the same gate as the home cards': the quiz home opens for saved
 * quizzes in the current language that are as new as the server's version, with every quiz sound
 * in place; anything else goes to the loading screen.
 */
public class QuizLoadedCallback extends SimpleSingleObserver<QuizBean> {
    public final MoreFragment fragment;

    public QuizLoadedCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(QuizBean bean) {
        int version = AppViewModelProviders.forActivity(fragment.baseActivity).get(HomeViewModel.class).getQuizVersion();
        // Beyond the crossword checks, every quiz sound must be downloaded and discover_version
        // must also be at least that version. If either fails, the loading screen opens even when
        // list, language and version are all current.
        if (bean.list != null && bean.list.size() != 0 && BgmHelper.getCurrentLanguage().equals(bean.language)
                && version <= bean.version && QuizBgmHelper.isAllQuizBgmsDownloaded() && version <= bean.discover_version) {
            fragment.startActivity(new Intent(fragment.baseActivity, QuizHomeActivity.class));
        } else {
            Intent intent = new Intent(fragment.baseActivity, QuizLoadDataActivity.class);
            intent.putExtra("version", version);
            intent.putExtra("discover_version", version);
            fragment.startActivity(intent);
        }
    }
}

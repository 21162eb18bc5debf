package handlers;

import android.content.Intent;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.bible.support.BgmHelper;
import app.bible.support.QuizBgmHelper;

/**
 * Routes the More tab's quiz entry to the quiz home when the cached quiz is usable, otherwise to
 * the loader screen, as the home quiz tile does.
 */
public class QuizLoadedCallback extends SimpleSingleObserver {
    public final MoreFragment fragment;

    public QuizLoadedCallback(MoreFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        QuizBean quiz = (QuizBean) data;
        if (quiz != null && quiz.list != null && quiz.list.size() != 0 && BgmHelper.getCurrentLanguage().equals(quiz.language) && this.fragment.viewModel.getQuizVersion() <= quiz.version && QuizBgmHelper.isAllQuizBgmsDownloaded() && this.fragment.viewModel.getQuizVersion() <= quiz.discover_version) {
            this.fragment.startActivity(new Intent(this.fragment.baseActivity, QuizHomeActivity.class));
        } else {
            Intent loadIntent = new Intent(this.fragment.baseActivity, QuizLoadDataActivity.class);
            loadIntent.putExtra("version", this.fragment.viewModel.getQuizVersion());
            loadIntent.putExtra("discover_version", this.fragment.viewModel.getQuizVersion());
            this.fragment.startActivity(loadIntent);
        }
    }
}

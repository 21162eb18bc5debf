/*
 * Stores the server's quiz version in the home fragment's homeMode. HomeQuizShortcutObserver later
 * compares it with a quiz bean's version.
 */
package ui.home.callback;

import com.dradaza.bible.entity.quiz.QuizVersionBean;
import com.dradaza.bible.ui.home.PagerHomeFragment;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class QuizVersionObserver extends ResponseHandler<ApiResponse<QuizVersionBean>> {
    public final PagerHomeFragment fragment;

    public QuizVersionObserver(PagerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<QuizVersionBean> response) {
        // Null data returns early and keeps the previous homeMode.
        if (response.getData() == null) {
            return;
        }
        fragment.homeMode = response.getData().quiz_version;
    }
}

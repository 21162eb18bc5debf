/*
 * Fills the rank label on the quiz home screen when the rank request succeeds, formatting the
 * returned rank string into the point_rank resource.
 */
package app.quiz.handler;

import android.text.TextUtils;

import bible.offline.lite.kjvbible.R;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import com.dradaza.bible.entity.quiz.QuizRankBean;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;

public class QuizRankObserver extends ResponseHandler<ApiResponse<QuizRankBean>> {
    public final QuizHomeActivity activity;

    public QuizRankObserver(QuizHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<QuizRankBean> data) {
        // A missing or empty rank, a cleared quizBean, or a stored rank above 10000 all leave the
        // label unchanged.
        if (data.getData() != null && !TextUtils.isEmpty(data.getData().rank)) {
            if (activity.quizBean == null) {
                return;
            }
            if (activity.quizBean.rank > 10000) {
                return;
            }
            activity.binding.rankText.setText(String.format(activity.getString(R.string.point_rank), data.getData().rank));
        }
    }
}

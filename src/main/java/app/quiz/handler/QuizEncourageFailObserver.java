/*
 * Offers a skip coupon after a failed quiz on the encourage screen. The item must not be passed,
 * the activity must be neither finishing nor paused, and the level must have failed at least three
 * times without success. When all of this holds, it shows the coupon dialog, adds a skip and logs
 * an event.
 */
package app.quiz.handler;

import androidx.annotation.NonNull;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;

import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.dialog.QuizSkipCouponDialog;
import com.dradaza.bible.ui.quiz.QuizEncourageActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;

import java.util.Objects;

import quiz.QuizController;

public class QuizEncourageFailObserver extends SimpleSingleObserver<QuizItemBean>  {

    public final QuizEncourageActivity activity;

    public QuizEncourageFailObserver(@NonNull QuizEncourageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuizItemBean quizItemBean) {
        QuizItemBean quizItemBean2 = quizItemBean;
        if (quizItemBean2 != null) {
            if (!(quizItemBean2.isPass == 1) && !this.activity.isFinishing()) {
                QuizEncourageActivity quizEncourageActivity = this.activity;
                if (!quizEncourageActivity.paused) {
                    QuizController viewModel = quizEncourageActivity.viewModel;
                    int quizLevel = quizEncourageActivity.quizLevel;
                    // Throws a NullPointerException if the view model is null, before the fail
                    // count is read.
                    Objects.requireNonNull(viewModel);
                    // The count is stored per level under a key built from quizLevel, so level 4
                    // reads quiz_item_fail_count_4; a missing value reads as 0, which never
                    // triggers the coupon.
                    if (SPUtil.getInstant().get("quiz_item_fail_count_" + quizLevel, 0).intValue() >= 3 && !this.activity.isSuccess) {
                        QuizSkipCouponDialog quizSkipCouponDialog = new QuizSkipCouponDialog();
                        quizSkipCouponDialog.setMessage(this.activity.getString( R.string.quiz_pass_fail));
                        quizSkipCouponDialog.showDialog(this.activity.getSupportFragmentManager());
                        this.activity.viewModel.updateSkipCount(true);
                        EventTracker.getInstance().logEvent("Quiz_Pass_FailGain");
                    }
                }
            }
        }
    }
}

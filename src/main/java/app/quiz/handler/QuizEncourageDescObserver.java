/*
 * Fills the failure description on the encourage screen from a loaded quiz item, and hides the
 * text when the item or its list is null.
 */
package app.quiz.handler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.quiz.QuizEncourageActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class QuizEncourageDescObserver extends SimpleSingleObserver<QuizItemBean>  {

    public final QuizEncourageActivity activity;

    public QuizEncourageDescObserver(@NonNull QuizEncourageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuizItemBean quizItemBean) {
        QuizItemBean quizItemBean2 = quizItemBean;
        // A list that is empty but not null still goes down the text path below.
        if (quizItemBean2 == null || quizItemBean2.list == null) {
            this.activity.binding12.failDescText.setVisibility(View.GONE);
            return;
        }
        TextView textView = this.activity.binding12.failDescText;
        QuizEncourageActivity quizEncourageActivity = this.activity;
        // The count shown is the list size minus two, as text: 7 entries give "5", and a list of 1
        // gives "-1".
        textView.setText(String.format(quizEncourageActivity.getString( R.string.quiz_encourage_fail_descr_2), (quizItemBean.list.size() - 2) + ""));
    }
}

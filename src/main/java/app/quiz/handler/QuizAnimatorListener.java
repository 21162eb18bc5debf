/*
 * Restores every row of the activity's daily item list to full opacity when an animation ends.
 * Start, cancel and repeat events do nothing, so a cancelled animation leaves the rows at whatever
 * alpha they had.
 */
package app.quiz.handler;

import android.animation.Animator;

import com.dradaza.bible.ui.quiz.QuizHomeActivity;

public class QuizAnimatorListener implements Animator.AnimatorListener {
    public final QuizHomeActivity activity;

    public QuizAnimatorListener(QuizHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (int i = 0; i < activity.binding.dailyItemList.getChildCount(); i++) {
            activity.binding.dailyItemList.getChildAt(i).setAlpha(1f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

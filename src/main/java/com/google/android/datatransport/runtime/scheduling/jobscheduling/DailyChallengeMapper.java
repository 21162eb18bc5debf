/*
 * An RxJava Function applied to a loaded quiz. It falls back to the quiz already shown when the
 * loaded value is null, then asks the controller for the challenge at the stored time.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.dradaza.bible.entity.quiz.QuizBean;

import io.reactivex.functions.Function;
import quiz.QuizController;

/**
 * The app's own mapping (not the transport library's): from the loaded quiz to the daily
 * challenge of the day that holds the given time (QuizController.getDailyChallenge), or null when
 * there is none.
 */
public final class DailyChallengeMapper implements Function {
    public final QuizController controller;
    public final long time;
    public final QuizBean shownQuiz;

    public DailyChallengeMapper(QuizController controller, long time, QuizBean shownQuiz) {
        this.controller = controller;
        this.time = time;
        this.shownQuiz = shownQuiz;
    }

    @Override
    public Object apply(Object loaded) {
        // A null input uses shownQuiz. A non-null input that is not a QuizBean fails the cast with
        // a ClassCastException.
        QuizBean quizBean = loaded != null ? (QuizBean) loaded : shownQuiz;
        // With neither quiz available, or a quiz with no list, null is returned without calling
        // the controller.
        if (quizBean == null || quizBean.list == null) {
            return null;
        }
        return controller.getDailyChallenge(quizBean, time);
    }
}

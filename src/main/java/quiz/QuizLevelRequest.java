/*
 * Maps a loaded QuizBean to the quiz of the level given at construction, for use as a step in an
 * RxJava chain.
 */
package quiz;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;

import io.reactivex.functions.Function;

/**
 * Picks the quiz of one level out of the loaded quizzes; the first one with that level wins. With
 * none, an empty quiz (no questions) comes out, since a mapper may not give null.
 */
public class QuizLevelRequest implements Function<QuizBean, QuizItemBean> {
    public final int level;

    public QuizLevelRequest(int level) {
        this.level = level;
    }

    @Override
    public QuizItemBean apply(QuizBean quizBean) throws Exception {
        // The list is walked in order and the item itself is returned, so changes to it reach the
        // bean.
        for (QuizItemBean item : quizBean.list) {
            if (item.level == level) {
                return item;
            }
        }
        // The new QuizItemBean keeps its default field values.
        return new QuizItemBean();
    }
}

/*
 * Runs as a map step after QuizController.loadRecords. The result is put under the challenge's
 * day, the whole map is saved through the controller, and the same map goes on down the chain.
 */
package quizmodel;

import com.dradaza.bible.entity.quiz.QuizItemBean;

import java.util.HashMap;

import io.reactivex.functions.Function;
import quiz.QuizController;

/**
 * Keeps the result of a played daily challenge under its day and hands the records on.
 */
public class QuizSubmitAction implements Function<HashMap<String, Integer>, HashMap<String, Integer>> {
    public final QuizController controller;
    public final QuizItemBean item;
    public final int result;

    public QuizSubmitAction(QuizController controller, QuizItemBean item, int result) {
        this.controller = controller;
        this.item = item;
        this.result = result;
    }

    @Override
    public HashMap<String, Integer> apply(HashMap<String, Integer> records) throws Exception {
        // item.date is the yyyy-MM-dd day that getDailyChallenge set; a second result for the same
        // day replaces the first.
        records.put(item.date, result);
        // The map is saved before it is returned, so later steps see what is stored.
        controller.saveRecords(records);
        return records;
    }
}

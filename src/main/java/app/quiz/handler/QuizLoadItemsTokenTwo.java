/*
 * Gson type token for ApiResponse<ArrayList<QuizItemBean>> responses that hold quiz items; the
 * passed activity is not stored.
 */
package app.quiz.handler;

import com.google.gson.reflect.TypeToken;
import app.net.ApiResponse;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;

import java.util.ArrayList;

public class QuizLoadItemsTokenTwo extends TypeToken<ApiResponse<ArrayList<QuizItemBean>>> {
    public QuizLoadItemsTokenTwo(QuizLoadDataActivity activity) {
    }
}

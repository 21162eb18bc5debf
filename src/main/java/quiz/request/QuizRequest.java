/*
 * Request parameters for a GET to /api/quizs/ with quiz_version set to "true".
 */
package quiz.request;

import app.net.RequestParams;

public class QuizRequest extends RequestParams {
    public String quiz_version;
    public QuizRequest() {
        super("/api/quizs/", "GET");
        quiz_version = "true";
    }
}

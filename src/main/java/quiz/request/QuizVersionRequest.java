/*
 * Request parameters for a GET to /api/quizs/ with quiz_version set to "true".
 */
package quiz.request;

import app.net.RequestParams;

public class QuizVersionRequest extends RequestParams {
    public String quiz_version;
    public QuizVersionRequest() {
        super("/api/quizs/", "GET");
        quiz_version = "true";
    }
}

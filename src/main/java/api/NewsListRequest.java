/*
 * Builds a fixed GET request on the quizzes endpoint, adding no fields of its own.
 */
package api;

import app.net.RequestParams;

/**
 * The quiz content list (list type 7); callers pass no second value.
 */
public class NewsListRequest extends RequestParams {

    public NewsListRequest(int listType, Object unused) {
        super("/api/quizs/", "GET");
    }
}

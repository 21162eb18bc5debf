/*
 * Describes a GET to /api/surveys/ with a user id and an edition id.
 */
package app.api.request;

import app.net.RequestParams;

public class SurveyRequest extends RequestParams {

    public int user_id;
    public int edition_id;

    public SurveyRequest() {
        super("/api/surveys/", "GET");
    }
}

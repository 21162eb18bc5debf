/*
 * Describes a GET to /api/utils/SurveyImprovements/ with one which_ad string.
 */
package app.api.request;

import app.net.RequestParams;

public class SurveyImprovementsRequest extends RequestParams {
    public String which_ad;

    public SurveyImprovementsRequest() {
        super("/api/utils/SurveyImprovements/", "GET");
    }
}

/*
 * Describes a POST to /api/evaluations/ with user and edition ids plus three flags sent as
 * strings.
 */
package app.api.request;

import app.net.RequestParams;

public class EvaluationRequest extends RequestParams {

    public int user_id;
    public String is_like;
    public int edition_id;
    public String is_feedback;
    public String is_store_evaluate;

    public EvaluationRequest() {
        super("/api/evaluations/", "POST");
    }

}

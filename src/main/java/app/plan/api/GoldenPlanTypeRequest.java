/*
 * Request for GET /api/plan_types/golden; plan_type_id holds the plan type.
 */
package app.plan.api;

import app.net.RequestParams;

public class GoldenPlanTypeRequest extends RequestParams {
    public int plan_type_id;
    public GoldenPlanTypeRequest() {
        super("/api/plan_types/golden", "GET");
    }
}

/*
 * POST request to /api/set_plan/ carrying days, plan_id and classification_id.
 */
package app.plan.api;

import app.net.RequestParams;

/**
 * 设置走读
 */
public class SetPlanRequest extends RequestParams {
    public int days;
    public int plan_id;
    public int classification_id;
    public SetPlanRequest() {
        super("/api/set_plan/", "POST");
    }
}

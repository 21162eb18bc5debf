/*
 * GET request to /api/plan_types/ with order preset to the string "true".
 */
package app.plan.api;

import app.net.RequestParams;

/**
 * 分类走读列表
 */
public class PlanTypeListRequest extends RequestParams {
    public String order = "true";
    public PlanTypeListRequest() {
        super("/api/plan_types/", "GET");
    }
}

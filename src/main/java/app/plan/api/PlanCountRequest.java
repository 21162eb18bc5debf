/*
 * POST request to /api/plan_count/ carrying a plan_id and a progress value.
 */
package app.plan.api;

import app.net.RequestParams;

/**
 * 走读统计
 */
public class PlanCountRequest extends RequestParams {
    public int plan_id;
    public int progress;
    public PlanCountRequest() {
        super("/api/plan_count/", "POST");
    }
}

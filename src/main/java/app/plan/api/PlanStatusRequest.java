/*
 * POST request to /api/plan_status/ carrying a plan_list_id and a status value.
 */
package app.plan.api;

import app.net.RequestParams;

/**
 * 提交走读进度
 */
public class PlanStatusRequest extends RequestParams {
    public int plan_list_id;
    public int status;
    public PlanStatusRequest() {
        super("/api/plan_status/", "POST");
    }
}

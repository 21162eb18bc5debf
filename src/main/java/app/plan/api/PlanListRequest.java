package app.plan.api;

import app.net.PathParam;
import app.net.RequestParams;

public class PlanListRequest extends RequestParams {
    public String details = "true";
    public int page;
    public int size;
    @PathParam
    public int plan_id;

    public PlanListRequest() {
        super("/api/plans/", "GET");
    }
}

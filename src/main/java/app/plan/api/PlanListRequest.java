/*
 * GET request to /api/plans/ with page and size fields and details preset to "true". plan_id is
 * marked @PathParam, and the response is typed as PlanDayCallback.
 */
package app.plan.api;

import app.net.PathParam;
import app.net.RequestParams;

import java.lang.reflect.Type;

import plan.PlanDayCallback;

public class PlanListRequest extends RequestParams {
    public String details = "true";
    public int page;
    public int size;
    @PathParam
    public int plan_id;

    public PlanListRequest() {
        super("/api/plans/", "GET");
    }

    @Override
    public Type getResponseType() {
        return PlanDayCallback.class;
    }
}

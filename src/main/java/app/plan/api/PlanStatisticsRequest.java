/*
 * POST request to /api/plan_statistics/ carrying a plan_id and a status code; the constants give
 * view 0, start 1 and finish 2.
 */
package app.plan.api;

import app.net.ApiResponse;
import app.net.HttpClient;
import app.net.RequestParams;

/**
 * 走读统计-带操作索引
 */
public class PlanStatisticsRequest extends RequestParams {
    public static final int PLAN_STATISTICS_VIEW = 0;
    public static final int PLAN_STATISTICS_START = 1;
    public static final int PLAN_STATISTICS_FINISH = 2;

    public int plan_id;
    public int status;
    public PlanStatisticsRequest() {
        super("/api/plan_statistics/", "POST");
    }

    /**
     * Builds and enqueues the request in one call, expecting an ApiResponse and passing null as
     * the last argument.
     */
    public static void sendStatistics(HttpClient httpClient, int planId, int status) {
        PlanStatisticsRequest request = new PlanStatisticsRequest();
        request.plan_id = planId;
        request.status = status;
        httpClient.enqueueRequest(request, ApiResponse.class, null);
    }
}

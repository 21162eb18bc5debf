/*
 * API response whose data is a list of PlanDayBean, with an extra plan_details object available
 * from getPlanDetails.
 */
package plan;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.plan.PlanDayBean;

import app.net.ApiResponse;

import java.util.ArrayList;

public class PlanDayCallback extends ApiResponse<ArrayList<PlanDayBean>> {

    private PlanBean plan_details;

    public PlanBean getPlanDetails() {
        return plan_details;
    }

}

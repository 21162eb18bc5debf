/*
 * Second step after PlanFinishedCountObserver. It receives the finished-part count and writes it
 * into the outer bean, with the earlier count as the total and a flag for whether the two match.
 */
package planlist;

import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class PlanCheckinObserver extends SimpleSingleObserver {
    public final PlanFinishedCountObserver outer;
    public final Long checkinCount;
    public PlanCheckinObserver(PlanFinishedCountObserver outer, Long checkinCount) {
        this.outer = outer;
        this.checkinCount = checkinCount;
    }

    @Override
    public void onSuccess(Object plans) {
        Long finishedCount = (Long) plans;
        outer.bean.setFinishPlanPart(finishedCount);
        outer.bean.setTotalPlanPart(checkinCount);
        // Compares primitive values, since == on two Long objects checks identity. Counts of 5 and
        // 5 mark the plan read; 3 and 5 do not.
        if (finishedCount.longValue() == checkinCount.longValue()) {
            outer.bean.setFinishRead(true);
        } else {
            outer.bean.setFinishRead(false);
        }
    }
}

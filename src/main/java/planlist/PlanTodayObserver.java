/*
 * Sets the outer observer's bean read flag by comparing the finished-part count with the earlier
 * count, without touching the part totals.
 */
package planlist;

import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class PlanTodayObserver extends SimpleSingleObserver {
    public final PlanProgressObserver outer;
    public final Long checkinCount;
    public PlanTodayObserver(PlanProgressObserver outer, Long checkinCount) {
        this.outer = outer;
        this.checkinCount = checkinCount;
    }

    @Override
    public void onSuccess(Object plans) {
        Long finishedCount = (Long) plans;
        // Compares primitive values, so 4 of 4 sets true and 2 of 4 sets false.
        if (finishedCount.longValue() == checkinCount.longValue()) {
            outer.bean.setFinishRead(true);
        } else {
            outer.bean.setFinishRead(false);
        }
    }
}

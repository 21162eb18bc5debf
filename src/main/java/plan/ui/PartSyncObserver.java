/*
 * Merges freshly fetched plan days with the day parts stored locally. Each part in the response is
 * matched by id against the local rows, and on a match it takes the local status. The merged list
 * is then saved, and the response is set on the owner's planResult.
 */
package plan.ui;

import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import plan.PlanDayCallback;

import java.util.ArrayList;
import java.util.List;

public class PartSyncObserver extends SimpleSingleObserver {

    public final PlanShareViewModel owner;
    public final PlanDayCallback result;

    public PartSyncObserver(PlanShareViewModel owner, PlanDayCallback result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onSuccess(Object o) {
        // The untyped result is assumed to be a list of PartForDayPlan; any other type fails with
        // a ClassCastException.
        List<PartForDayPlan> localData = (List<PartForDayPlan>) o;
        ArrayList<PartForDayPlan> needSaveData = new ArrayList<>();
        ArrayList<PlanDayBean> dayList = result.getData();
        for (PlanDayBean dayBean : dayList) {
            List<PartForDayPlan> partForDayList = dayBean.getList();
            for (PartForDayPlan partForDayPlan : partForDayList) {
                // Parts already stored locally keep their status; the local entry is saved again
                PartForDayPlan local = null;
                // Each part scans the whole local list and stops at the first matching id, so the
                // cost grows with parts times local rows.
                for (PartForDayPlan temp : localData) {
                    if (partForDayPlan.get_id() == temp.get_id()) {
                        local = temp;
                        partForDayPlan.setStatus(temp.getStatus());
                        break;
                    }
                }
                if (local == null) {
                    local = partForDayPlan;
                }
                needSaveData.add(local);
            }
        }
        // The save is subscribed without waiting for it, so planResult is set before the write
        // finishes. setValue needs the main thread, so this observer must be delivered there.
        PlanDbManager.getInstance().savePartForDayList(needSaveData).subscribe();
        owner.planResult.setValue(result);
    }
}

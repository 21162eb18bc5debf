/*
 * Copies each OneDay delivered by the observed data into the detail screen's shareDay field,
 * replacing any earlier value, null included.
 */
package app.plan.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.ui.plan.PlanDetailActivity;

public class DayObserver implements Observer<OneDay> {
    public final PlanDetailActivity activity;

    public DayObserver(PlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable OneDay oneDay) {
        activity.shareDay = oneDay;
    }
}
